package feature.mt.client;

/**
 * Turns the plain text of a news item into HTML: markup characters are escaped and line breaks
 * become br tags.
 */
public final class HtmlText
{
    private HtmlText()
    {
    }

    /**
     * @param wrap whether the result is wrapped in html tags
     */
    public static String format(String text, boolean wrap)
    {
        StringBuilder sb = new StringBuilder();
        String s = text == null ? "" : text;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '\n': sb.append("<br>"); break;
                case '\r': break;
                default: sb.append(c);
            }
        }
        return wrap ? HtmlUtil.wrapHtml(sb.toString()) : sb.toString();
    }
}
