// The "manage my links" screen: an empty activity that sendlink starts.
package ir.vellador.telegramlinks;

import android.app.Activity;

public class managelinks extends Activity {
public static Class<?> getObject() {
return managelinks.class;
}
}
