package obtator.jutils;

/**
 * Small text helpers of the launcher.
 */
public final class TextUtils
{
	private TextUtils()
	{
	}

	/** True for "true", "yes", "on" and "1", in any case and with spaces around. */
	public static boolean isTrue(String s)
	{
		if (s == null)
		{
			return false;
		}
		String t = s.trim();
		return t.equalsIgnoreCase("true") || t.equalsIgnoreCase("yes") || t.equalsIgnoreCase("on") || t.equals("1");
	}

	/** Html text for a message box: its line breaks become "<br>" and it is closed by "</html>". */
	public static String formatHtml(String html)
	{
		String t = html.trim().replace("\r\n", "\n").replace("\n", "<br>");
		return t.regionMatches(true, t.length() - 7, "</html>", 0, 7) ? t : t + "</html>";
	}
}
