package feature.configure.data_holders.layout;

import jutils.ErrorLog;

/**
 * Marks the search text in the labels of a {@link GroupedList}, in bold.
 */
class SearchHighlighter {

    final GroupedList owner;
    private String searchText = "";

    SearchHighlighter(GroupedList owner) {
        this.owner = owner;
    }

    void setSearchText(String text) {
        searchText = text == null ? "" : text;
    }

    /** The label as HTML with each match of the search text in bold; the label itself without one. */
    String highlight(String label) {
        if (label == null || ErrorLog.isEmpty(searchText)) {
            return label;
        }
        String lower = label.toLowerCase();
        String pattern = searchText.toLowerCase();
        StringBuilder html = new StringBuilder("<html>");
        int from = 0;
        int at;
        while ((at = lower.indexOf(pattern, from)) >= 0) {
            html.append(escape(label.substring(from, at))).append("<b>")
                .append(escape(label.substring(at, at + pattern.length()))).append("</b>");
            from = at + pattern.length();
        }
        return html.append(escape(label.substring(from))).append("</html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
