// Module type only: the search screen, declared as a field type and never used in this app.
package ir.vellador.telegramlinks;

public class searchac {}
