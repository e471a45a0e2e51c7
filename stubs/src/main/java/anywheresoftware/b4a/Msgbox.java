// Stand-in for the B4A runtime: keeps the dialogs that are shown so that a pause can close them.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.app.ProgressDialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing = false;
	public static ProgressDialog pd;
	public static final ArrayList<Dialog> dialogs = new ArrayList<Dialog>();

	public static void dismiss(boolean includeProgressDialog) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(dialogs))
			d.dismiss();
		dialogs.clear();
		if (includeProgressDialog && pd != null) {
			pd.dismiss();
			pd = null;
		}
		isDismissing = false;
	}
}
