// Stand-in for the B4A Phone library: the content chooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class Phone {
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul) + "_result";
		}

		/** Asks the user for content; raises <event>_result(success, dir, uri string). */
		public void Show(final BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult(new BA.IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent intent) {
					boolean ok = resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null;
					ba.raiseEventFromDifferentThread(ContentChooser.this, null, 0, eventName, true,
							new Object[] {ok, ok ? "ContentDir" : "", ok ? intent.getData().toString() : ""});
				}
			}, Intent.createChooser(i, title));
		}
	}
}
