/*
 * Search item for a single web hit. The symbol argument is kept as its URL and the value as its
 * title, while the parent receives the same pair with a null last argument.
 */
package feature.search.web;

import feature.search.local.LocalSearchContext;
import feature.search.local.LocalSearchItem;

public class WebSearchEntry extends LocalSearchItem {
    private final String url;
    private final String title;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public WebSearchEntry(LocalSearchContext context, String symbol, String value) {
        super(context, symbol, value, null);
        this.url = symbol;
        this.title = value;
    }
}
