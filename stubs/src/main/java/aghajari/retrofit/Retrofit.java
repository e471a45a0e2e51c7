// Stand-in for the B4A Retrofit library: form POSTs on a background thread, replies raised as events.
package aghajari.retrofit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import anywheresoftware.b4a.BA;

public class Retrofit {
	private BA ba;
	private String baseUrl;

	public void Initialize2(BA ba, String baseUrl) {
		this.ba = ba;
		this.baseUrl = baseUrl;
	}

	/** Sends the fields as a UTF-8 form to baseUrl + path; raises event_onnext(body) or event_onerror(message, status). */
	public void Post(final String event, final String path, Map<?, ?> fields) {
		final StringBuilder form = new StringBuilder();
		try {
			for (Map.Entry<?, ?> e : fields.entrySet()) {
				if (form.length() > 0)
					form.append('&');
				form.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		final BA ba = this.ba;
		final String base = baseUrl;
		new Thread(new Runnable() {
			public void run() {
				String message;
				int status = 0;
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(new URL(base), path).openConnection();
					c.setConnectTimeout(10000);
					c.setReadTimeout(10000);
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = c.getOutputStream();
					out.write(form.toString().getBytes(StandardCharsets.UTF_8));
					out.close();
					status = c.getResponseCode();
					boolean ok = status >= 200 && status < 300;
					byte[] body = readAll(ok ? c.getInputStream() : c.getErrorStream());
					if (ok) {
						ba.raiseEventFromDifferentThread(Retrofit.this, null, 0, event + "_onnext", false,
								new Object[] {new Amir_ResponseBody(body)});
						return;
					}
					message = body.length > 0 ? new String(body, StandardCharsets.UTF_8) : c.getResponseMessage();
					c.disconnect();
				} catch (Exception e) {
					message = String.valueOf(e.getMessage() != null ? e.getMessage() : e);
				}
				ba.raiseEventFromDifferentThread(Retrofit.this, null, 0, event + "_onerror", false,
						new Object[] {message == null ? "" : message, status});
			}
		}).start();
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		if (in == null)
			return b.toByteArray();
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				b.write(buf, 0, n);
		} finally {
			in.close();
		}
		return b.toByteArray();
	}
}
