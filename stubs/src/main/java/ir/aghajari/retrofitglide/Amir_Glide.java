// Stand-in for the B4A Glide wrapper: Glide is served only as an AAR that needs AndroidX and generated code Maven cannot provide here.
package ir.aghajari.retrofitglide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;

/**
 * Load(url).Apply(getRO().Transform(getRO().TR.CenterCrop().RoundedCorners(r, m))).Into(imageView): loads
 * the URL off the main thread, centre-crops it to the view's size, rounds the corners and sets it on the
 * main thread. A failed load leaves what the view shows. Nothing is cached.
 */
public class Amir_Glide {
	private final RequestOptions ro = new RequestOptions();

	public Amir_Glide Initializer(BA ba) {
		return this;
	}

	public Amir_Glide Default() {
		return this;
	}

	public Request Load(String url) {
		return new Request(url);
	}

	public RequestOptions getRO() {
		return ro;
	}

	public GlideMemory getGlide() {
		return new GlideMemory();
	}

	public static class GlideMemory {
		/** Nothing to clear: the stand-in keeps no cache. */
		public void ClearMemory() {
		}
	}

	public static class RequestOptions {
		public final Transformations TR = new Transformations();

		public Options Transform(Transformation t) {
			return new Options(t);
		}
	}

	public static class Transformations {
		public Transformation CenterCrop() {
			return new Transformation();
		}
	}

	/** Centre crop, then corners of the given radius (at most half the side) inside the margin. */
	public static class Transformation {
		int radius, margin;

		public Transformation RoundedCorners(int radius, int margin) {
			this.radius = radius;
			this.margin = margin;
			return this;
		}
	}

	public static class Options {
		final Transformation t;

		Options(Transformation t) {
			this.t = t;
		}
	}

	public static class Request {
		final String url;
		Transformation t;

		Request(String url) {
			this.url = url;
		}

		public Request Apply(Options o) {
			t = o.t;
			return this;
		}

		public void Into(final ImageView view) {
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			final int w = lp != null && lp.width > 0 ? lp.width : view.getMeasuredWidth();
			final int h = lp != null && lp.height > 0 ? lp.height : view.getMeasuredHeight();
			final Transformation t = this.t;
			new Thread(new Runnable() {
				public void run() {
					try {
						final Bitmap b = transform(load(url), w, h, t);
						if (b != null)
							BA.handler.post(new Runnable() {
								public void run() {
									view.setImageBitmap(b);
								}
							});
					} catch (Exception e) {
						BA.LogInfo("image load failed: " + url + ": " + e);
					}
				}
			}).start();
		}
	}

	static Bitmap load(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setConnectTimeout(10000);
		c.setReadTimeout(10000);
		try {
			int status = c.getResponseCode();
			if (status < 200 || status >= 300)
				throw new Exception("HTTP " + status);
			InputStream in = c.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			in.close();
			byte[] data = out.toByteArray();
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} finally {
			c.disconnect();
		}
	}

	/** Centre-crops src to w x h (its own size when they are not positive) and clears what lies outside the rounded rectangle. */
	static Bitmap transform(Bitmap src, int w, int h, Transformation t) {
		if (src == null)
			return null;
		int sw = src.getWidth(), sh = src.getHeight();
		if (w <= 0 || h <= 0) {
			w = sw;
			h = sh;
		}
		Bitmap out = src;
		if (t != null) {
			float scale = Math.max(w / (float) sw, h / (float) sh);
			int cw = Math.max(1, Math.min(sw, Math.round(w / scale))), ch = Math.max(1, Math.min(sh, Math.round(h / scale)));
			Bitmap crop = Bitmap.createBitmap(src, (sw - cw) / 2, (sh - ch) / 2, cw, ch);
			out = Bitmap.createScaledBitmap(crop, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
			int m = t.margin;
			float r = Math.min(t.radius, Math.min(w - 2 * m, h - 2 * m) / 2f);
			int[] px = new int[w * h];
			out.getPixels(px, 0, w, 0, 0, w, h);
			for (int y = 0; y < h; y++)
				for (int x = 0; x < w; x++)
					if (!inside(x + 0.5f, y + 0.5f, m, m, w - m, h - m, r))
						px[y * w + x] = 0;
			out.setPixels(px, 0, w, 0, 0, w, h);
		}
		return out;
	}

	private static boolean inside(float x, float y, float l, float tp, float rt, float b, float r) {
		if (x < l || x > rt || y < tp || y > b)
			return false;
		float cx = Math.max(l + r, Math.min(x, rt - r)), cy = Math.max(tp + r, Math.min(y, b - r));
		float dx = x - cx, dy = y - cy;
		return dx * dx + dy * dy <= r * r;
	}
}
