// Second process-globals module: switches the rewarded-video step of sendlink on ("1").
package ir.vellador.telegramlinks;

public class main2 {
public static String _tapsellvideo = "";

public static String  _process_globals() throws Exception{
_tapsellvideo = "1";
return "";
}
}
