// Stand-in for the B4A Retrofit library's response body: the body of a 2xx reply, read as UTF-8.
package aghajari.retrofit;

import java.nio.charset.StandardCharsets;

public class Amir_ResponseBody {
	private final byte[] body;

	public Amir_ResponseBody(byte[] body) {
		this.body = body;
	}

	public String getString() {
		return new String(body, StandardCharsets.UTF_8);
	}
}
