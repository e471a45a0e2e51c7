// Process globals of the app (links server URL, ad keys) and the once-per-process start of every module's globals.
package ir.velrinex.faapp;

public class main {
public static String _baseurl = "";
public static String _tkey = "";
public static String _tvideo = "";
public static String _tbanner = "";
private static boolean processGlobalsRun = false;

public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        main.processGlobalsRun = true;
        try {
            main._process_globals();
            main2._process_globals();
            sendlink._process_globals();
            searchac._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public static String  _process_globals() throws Exception{
_baseurl = "http://127.0.0.1:8080/";
_tkey = "";
_tvideo = "";
_tbanner = "";
return "";
}
}
