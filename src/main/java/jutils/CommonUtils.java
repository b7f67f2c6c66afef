package jutils;

import java.util.Objects;

import javax.swing.SwingUtilities;

/**
 * Text helpers and running work later on the Swing thread.
 */
public final class CommonUtils {

	private CommonUtils() {
	}

	public static boolean hasText(String s) {
		return s != null && s.trim().length() > 0;
	}

	public static boolean equalsText(String a, String b) {
		return Objects.equals(a, b);
	}

	/** The text as a label shows it: trimmed, with line breaks made spaces; null gives "". */
	public static String toDisplayText(String s) {
		return s == null ? "" : s.trim().replaceAll("\\s*[\\r\\n]+\\s*", " ");
	}

	public static void runLater(Runnable r) {
		SwingUtilities.invokeLater(r);
	}
}
