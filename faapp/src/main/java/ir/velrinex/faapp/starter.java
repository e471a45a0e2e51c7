// Module type only: the starter service, declared as a field type and never used.
package ir.velrinex.faapp;

public class starter {}
