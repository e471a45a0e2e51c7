// Stand-in for the B4A runtime: starts the starter service before an activity (the apps have none).
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** There is no starter service to wait for, so the activity goes on at once. */
		public static boolean startFromActivity(Activity activity, BA ba, Runnable afterStart, boolean force) {
			return true;
		}
	}
}
