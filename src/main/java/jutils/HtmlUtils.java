package jutils;

/**
 * Html text.
 */
public final class HtmlUtils {

	private HtmlUtils() {
	}

	/** The text in html tags; with a style, the body gets it as its style attribute. */
	public static String toHtml(String text, String style) {
		String body = ErrorLog.nullToEmpty(text);
		if (body.regionMatches(true, 0, "<html>", 0, 6)) {
			return body;
		}
		return style == null ? "<html>" + body + "</html>" : "<html><body style=\"" + style + "\">" + body + "</body></html>";
	}
}
