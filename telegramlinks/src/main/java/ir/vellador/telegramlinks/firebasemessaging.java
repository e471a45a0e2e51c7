// Module type only: the push-messaging service, declared as a field type and never used.
package ir.vellador.telegramlinks;

public class firebasemessaging {}
