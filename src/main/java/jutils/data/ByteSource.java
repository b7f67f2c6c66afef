package jutils.data;

import java.nio.charset.StandardCharsets;

/**
 * A buffer of bytes of one-byte text, from which parts are read back as text.
 */
public class ByteSource {
	private final byte[] bytes;
	private int length;

	public ByteSource(int capacity) {
		this.bytes = new byte[capacity];
	}

	/** Copies the data in from the start; more data than fits is an error. */
	public void fill(byte[] data) {
		if (data.length > bytes.length) {
			throw new IllegalArgumentException("Buffer of " + bytes.length + " bytes cannot take " + data.length);
		}
		System.arraycopy(data, 0, bytes, 0, data.length);
		length = data.length;
	}

	public int length() {
		return length;
	}

	/** The text of the bytes from offset, length of them. */
	public String decode(int offset, int count) {
		return new String(bytes, offset, count, StandardCharsets.ISO_8859_1);
	}
}
