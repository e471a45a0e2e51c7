// Stand-in for the B4A PNUploadFile library: a multipart/form-data file upload on a background thread.
package com.pejmannikravan.uploadfile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class PNUploadFile {
	private BA ba;
	private String event;

	public void Initialize(BA ba, String event) {
		this.ba = ba;
		this.event = event;
	}

	/**
	 * Sends filePath to url as the part fieldName; raises event_onfileuploaded(serverMessage, tag) on a
	 * 2xx reply, else event_onerror(error, tag). p2 is not used.
	 */
	public void StartUpload(final String method, String p2, final String filePath, final String url,
			final String fieldName, int tag) {
		final Object boxedTag = tag;
		final BA ba = this.ba;
		final String event = this.event;
		new Thread(new Runnable() {
			public void run() {
				String sub = "_onerror", message;
				try {
					File file = new File(filePath);
					String name = file.getName();
					String type = name.toLowerCase().matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
					String boundary = "----b4a" + System.nanoTime();
					HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
					c.setConnectTimeout(10000);
					c.setReadTimeout(10000);
					c.setRequestMethod(method == null || method.length() == 0 ? "POST" : method);
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
					OutputStream out = c.getOutputStream();
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fieldName
							+ "\"; filename=\"" + name + "\"\r\nContent-Type: " + type + "\r\n\r\n")
							.getBytes(StandardCharsets.UTF_8));
					InputStream in = new FileInputStream(file);
					try {
						byte[] buf = new byte[8192];
						for (int n; (n = in.read(buf)) > 0;)
							out.write(buf, 0, n);
					} finally {
						in.close();
					}
					out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
					out.close();
					int status = c.getResponseCode();
					boolean ok = status >= 200 && status < 300;
					InputStream body = ok ? c.getInputStream() : c.getErrorStream();
					ByteArrayOutputStream b = new ByteArrayOutputStream();
					if (body != null) {
						byte[] buf = new byte[8192];
						for (int n; (n = body.read(buf)) > 0;)
							b.write(buf, 0, n);
						body.close();
					}
					message = b.toString("UTF-8");
					if (ok)
						sub = "_onfileuploaded";
					else
						message = "HTTP " + status + (message.length() > 0 ? ": " + message : "");
					c.disconnect();
				} catch (Exception e) {
					message = String.valueOf(e.getMessage() != null ? e.getMessage() : e);
				}
				ba.raiseEventFromDifferentThread(PNUploadFile.this, null, 0, event + sub, false,
						new Object[] {message, boxedTag});
			}
		}).start();
	}
}
