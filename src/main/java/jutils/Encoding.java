package jutils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * A text in the base64 form that can go in a request.
 */
public final class Encoding {
	private final String encoded;

	private Encoding(String encoded) {
		this.encoded = encoded;
	}

	public static Encoding of(String text) {
		return new Encoding(Base64.getEncoder().encodeToString(ErrorLog.nullToEmpty(text).getBytes(StandardCharsets.UTF_8)));
	}

	public String asString() {
		return encoded;
	}

	@Override
	public String toString() {
		return encoded;
	}
}
