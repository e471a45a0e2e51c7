// Stand-in for the B4A runtime: file keywords (DirAssets reads the app's assets).
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	/**
	 * This stub returns the bare Java stream, where B4A's File.OpenInput returns its InputStream
	 * wrapper.
	 */
	public static InputStream OpenInput(String dir, String fileName) throws java.io.IOException {
		if (ASSETS.equals(dir))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	/** Copies off the main thread, then raises complete(success) with the returned object as sender. */
	public static Object CopyAsync(final BA ba, final String dirSource, final String fileSource, final String dirTarget,
			final String fileTarget) {
		final Object sender = new Object();
		new Thread(new Runnable() {
			public void run() {
				boolean success = false;
				try (InputStream in = OpenInput(dirSource, fileSource);
						OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;)
						out.write(buffer, 0, n);
					success = true;
				} catch (Exception e) {
					ba.setLastException(e);
				}
				ba.raiseEventFromDifferentThread(sender, null, 0, "complete", true, new Object[] {success});
			}
		}).start();
		return sender;
	}
}
