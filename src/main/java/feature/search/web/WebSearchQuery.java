/*
 * Search entry that holds a value and a display label for a web query. getKind reports 2 whatever
 * kind the constructor passes to the base class.
 */
package feature.search.web;

import feature.search.SearchContext;
import feature.search.SearchEntryBase;
import feature.search.SearchOptions;

public class WebSearchQuery extends SearchEntryBase {
    private final String value;
    private final String label;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public WebSearchQuery(SearchContext context, String value, String label, SearchOptions options, int kind) {
        super(context, options, kind);
        this.value = value;
        this.label = label;
    }

    @Override
    public int getKind() {
        return 2;
    }

    public static boolean debugEnabled;
}
