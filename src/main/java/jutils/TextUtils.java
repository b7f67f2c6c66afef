package jutils;

/**
 * Building text from parts.
 */
public final class TextUtils {

	private TextUtils() {
	}

	public static String concat(String[] parts) {
		return TextUtil.concat(parts);
	}

	/** Appends the non-null parts to the buffer. */
	public static StringBuilder append(StringBuilder sb, String[] parts) {
		for (String part : parts) {
			if (part != null) {
				sb.append(part);
			}
		}
		return sb;
	}
}
