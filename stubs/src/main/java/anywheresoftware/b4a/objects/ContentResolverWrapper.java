// Stand-in for the B4A runtime: queries the real ContentResolver.
package anywheresoftware.b4a.objects;

import android.database.Cursor;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper {
	/**
	 * Ignores the event name, which B4A uses for the async queries' events.
	 */
	public void Initialize(String eventName) {
	}

	public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		Cursor c = BA.applicationContext.getContentResolver().query(uri.getObject(), projection,
				selection.length() == 0 ? null : selection, selectionArgs, sortOrder.length() == 0 ? null : sortOrder);
		return AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), c);
	}

	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String uri) {
			setObject(Uri.parse(uri));
		}
	}
}
