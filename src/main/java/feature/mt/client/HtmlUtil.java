package feature.mt.client;

/**
 * Helpers for the HTML text of news and message labels.
 */
public final class HtmlUtil
{
    private HtmlUtil()
    {
    }

    /** Wraps the text in html tags, unless it already starts with them. */
    public static String wrapHtml(String text)
    {
        String s = text == null ? "" : text;
        return s.regionMatches(true, 0, "<html>", 0, 6) ? s : "<html>" + s + "</html>";
    }
}
