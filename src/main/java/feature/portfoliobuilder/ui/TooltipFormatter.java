package feature.portfoliobuilder.ui;

/**
 * Makes tooltips of several lines.
 */
public final class TooltipFormatter {

    private TooltipFormatter() {
    }

    /**
     * The text as HTML: special characters escaped and each line break a break, such as
     * "<html>a &amp; b<br>c</html>" for "a & b\nc".
     */
    public static String toHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<html>");
        for (char c : text.toCharArray()) {
            switch (c) {
            case '&':
                html.append("&amp;");
                break;
            case '<':
                html.append("&lt;");
                break;
            case '>':
                html.append("&gt;");
                break;
            case '\n':
                html.append("<br>");
                break;
            default:
                html.append(c);
            }
        }
        return html.append("</html>").toString();
    }
}
