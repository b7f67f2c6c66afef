package jutils;

import java.text.Normalizer;

/**
 * Text made comparable.
 */
public final class StringHelper {

	private StringHelper() {
	}

	/** The text without accents, so that "É" matches "E"; null gives "". */
	public static String normalize(String text) {
		if (text == null) {
			return "";
		}
		return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}
}
