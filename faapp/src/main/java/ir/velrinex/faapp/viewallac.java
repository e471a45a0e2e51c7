// Module type only: the "view all" screen, declared as a field type and never used.
package ir.velrinex.faapp;

public class viewallac {}
