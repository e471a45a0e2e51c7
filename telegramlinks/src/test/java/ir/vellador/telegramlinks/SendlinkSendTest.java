/*
 * Drives the sendlink activity under Robolectric against the local links server from Harness: it
 * opens the form through the video dialogs, fills the fields, picks a picture through a fake
 * gallery provider, presses send, and then checks toasts, stored rows and uploaded files. Gallery
 * keeps its state in static fields: a test sets path before a pick, and each query records its
 * selection and args for later asserts. Harness.until pumps the main looper and the clock between
 * steps, so each step waits for its effect before the next one starts.
 */
package ir.vellador.telegramlinks;

import static ir.vellador.telegramlinks.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendlinkSendTest {
	/** Plays the gallery: every content URI resolves to the picture, and the query is kept. */
	public static class Gallery extends ContentProvider {
		/**
		 * path is the one value every query returns, so it must be set before a pick; null yields
		 * a row whose only column is null.
		 */
		static String path, selection;
		static String[] args;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			Gallery.selection = selection;
			Gallery.args = args;
			// The row holds a single value, so the caller's projection must name exactly one
			// column; MatrixCursor rejects a row of any other length.
			MatrixCursor c = new MatrixCursor(projection);
			c.addRow(new Object[] {path});
			return c;
		}

		public String getType(Uri uri) {
			return "image/jpeg";
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	static File picture(String dir, String name) throws Exception {
		File f = new File(dir, name);
		// The picture is a 300 by 200 solid JPEG; the end-to-end test expects a 150 by 150 upload,
		// which shows that the app rescales it.
		Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xFF3366CC);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f;
	}

	static void fill(sendlink a, String link) {
		a._et_groupname.setText("Group 7");
		a._et_tozihat.setText("About us");
		a._et_link.setText(link);
		// Index 2 is the category the end-to-end test expects back as the stored subject.
		a._spinner_dasteh.setSelectedIndex(2);
	}

	/** Picks the gallery's item with that path through the chooser; returns once the copy has started. */
	static ShadowActivity.IntentForResult pick(sendlink a, String path) {
		Gallery.path = path;
		a.findViewById(R.id.imageview_profile).performClick();
		until(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
		// The chooser is answered with RESULT_OK and a content URI, and Gallery resolves every URI
		// to its path.
		shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery/images/1")));
		// The tag turns non-empty when the copy starts; after a failed copy it falls back to "".
		until(() -> !"".equals(a._imageview_profile.getTag()));
		return chooser;
	}

	static void send(sendlink a) {
		a.findViewById(R.id.sendlinkbtn).performClick();
	}

	@Test
	public void sendsALinkWithItsPictureEndToEnd() throws Exception {
		// The provider is registered under the authority "gallery", matching the URI that pick
		// returns.
		Robolectric.buildContentProvider(Gallery.class).create("gallery");
		// Both storage permissions are granted up front, so no permission request stands between
		// the click and the chooser.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		sendlink a = open();
		// The link contains Persian digits, and the stored link is expected with ASCII digits
		// (g12), so the app converts them before sending.
		fill(a, "https://t.me/joinchat/g۱۲");
		// an item whose path does not resolve cannot be copied: no picture is chosen
		pick(a, null);
		until(() -> "".equals(a._imageview_profile.getTag()));
		ImageView view = a._imageview_profile.getObject();
		assertNull(((BitmapDrawable) view.getDrawable()).getBitmap());
		String path = picture(RuntimeEnvironment.getApplication().getCacheDir().toString(), "gallery.jpg").toString();
		// The chooser wraps the real request in EXTRA_INTENT, which must be a GET_CONTENT for
		// images.
		Intent get = pick(a, path).intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals("image/*", get.getType());
		until(() -> ((BitmapDrawable) view.getDrawable()).getBitmap() != null);

		send(a);
		until(() -> dialog("موفق") != null);
		Map<String, String> row = server.links("tellinkdoni").get(0);
		assertEquals("Group 7", row.get("name"));
		assertEquals("اخبار و اطلاعات", row.get("subject"));
		assertEquals("About us", row.get("description"));
		assertEquals("https://t.me/joinchat/g12", row.get("link"));
		// id_user is the device's android id as read through pncodehelper_ma.
		assertEquals(pncodehelper_ma._getandroid_id(a.activityBA), row.get("id_user"));
		byte[] jpeg = server.upload("tellinkdoni", row.get("id") + ".jpg");
		Bitmap uploaded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		assertEquals(150, uploaded.getWidth());
		assertEquals(150, uploaded.getHeight());
		// The local copy, named after the row id, is gone once the upload has finished.
		assertFalse(new File(sendlink._rp2.GetSafeDirDefaultExternal(""), row.get("id") + ".jpg").exists());
		click(AlertDialog.BUTTON_POSITIVE);
		// Pressing OK on the success dialog finishes the activity.
		assertTrue(a.isFinishing());
	}

	@Test
	public void eachMissingOrWrongFieldShowsItsToast() throws Exception {
		sendlink a = open();
		send(a);
		// With every field empty, the check stops at the first toast.
		assertEquals("لطفاً تمامی موارد بالا را پر کنید", ShadowToast.getTextOfLatestToast());
		fill(a, "https://t.me/x");
		a._spinner_dasteh.setSelectedIndex(0);
		send(a);
		// Category index 0 is refused as well, which makes two toasts so far.
		assertEquals(2, ShadowToast.shownToastCount());
		a._spinner_dasteh.setSelectedIndex(1);
		send(a);
		assertEquals("لطفاً تصویر گروه را انتخاب کنید", ShadowToast.getTextOfLatestToast());
		// Setting the tag directly skips the picker, so only the link checks remain.
		a._imageview_profile.setTag("p.jpg");
		a._et_link.setText("t.me/x");
		send(a);
		// A link without a scheme gets the English message, while an https link to another host
		// gets the Persian one.
		assertEquals("The link entered is incorrect!", ShadowToast.getTextOfLatestToast());
		a._et_link.setText("https://example.com/x");
		send(a);
		assertEquals("لینک وارد شده صحیح نمی\u200cباشد!", ShadowToast.getTextOfLatestToast());
		// None of the refused attempts reaches the server.
		assertTrue(server.links("tellinkdoni").isEmpty());
	}

	@Test
	public void serverRefusalsAndFailuresShowTheirToasts() throws Exception {
		sendlink a = open();
		// A real file in the app's safe directory, so that later sends have something to upload.
		picture(sendlink._rp2.GetSafeDirDefaultExternal(""), "p.jpg");
		a._imageview_profile.setTag("p.jpg");
		Map<String, String> stored = new LinkedHashMap<>();
		stored.put("id", "1");
		stored.put("link", "https://t.me/old");
		// A stored row with the same link makes the duplicate check refuse the send.
		server.links("tellinkdoni").add(stored);
		fill(a, "https://t.me/old");
		send(a);
		until(() -> "این لینک قبلاً ثبت شده است!".equals(ShadowToast.getTextOfLatestToast()));

		// With a base URL that nothing listens on, the check request fails.
		main._baseurl = "http://127.0.0.1:" + deadPort() + "/";
		fill(a, "https://t.me/new");
		send(a);
		until(() -> "خطا در بررسی، دوباره تلاش کنید".equals(ShadowToast.getTextOfLatestToast()));

		// the link changes after it is stored: the id request finds no link and gets no number
		main._baseurl = server.baseUrl();
		send(a);
		until(() -> server.links("tellinkdoni").size() == 2);
		// The row is stored first; changing the text afterwards makes the follow-up id lookup by
		// link find nothing.
		a._et_link.setText("https://t.me/other");
		until(() -> "خطا در ارسال، دوباره تلاش کنید".equals(ShadowToast.getTextOfLatestToast()));

		// the upload cannot reach the server
		fill(a, "https://t.me/third");
		send(a);
		until(() -> server.links("tellinkdoni").size() == 3);
		Dialog checking = ShadowDialog.getLatestDialog();
		// The checking dialog is replaced when the upload stage begins; only then is the server
		// made unreachable, so that the upload alone fails.
		until(() -> ShadowDialog.getLatestDialog() != checking);
		main._baseurl = "http://127.0.0.1:" + deadPort() + "/";
		until(() -> "تصویر بارگذاری نشد، دوباره تلاش کنید".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(dialog("موفق"));
	}

	static int deadPort() throws Exception {
		// Binding to port 0 reserves a free port, and closing it on return leaves nothing
		// listening there, so connections are refused.
		try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@Test
	public void aDeniedPermissionOpensNoChooser() throws Exception {
		sendlink a = open();
		a.findViewById(R.id.imageview_profile).performClick();
		ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
		a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
				new int[] {PackageManager.PERMISSION_DENIED});
		idle();
		// Drains every activity started for result; none of them may be the chooser.
		for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null;)
			assertNotEquals(Intent.ACTION_CHOOSER, r.intent.getAction());
	}

	@Test
	public void aMediaDocumentIsLookedUpByItsId() throws Exception {
		// The authority "media" is where the media-document path is resolved; "image%3A42" decodes
		// to image:42, and its id 42 becomes the query argument.
		Robolectric.buildContentProvider(Gallery.class).create("media");
		Gallery.path = "/sdcard/DCIM/42.jpg";
		open();
		assertEquals("/sdcard/DCIM/42.jpg", sendlink._getpathfromcontentresult(
				"content://com.android.providers.media.documents/document/image%3A42"));
		assertEquals("_id = ?", Gallery.selection);
		assertEquals(Arrays.asList("42"), Arrays.asList(Gallery.args));
	}
}
