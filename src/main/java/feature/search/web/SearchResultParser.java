/*
 * Parser that WebSearchService builds beside its HTTP client; parse takes a raw response string.
 */
package feature.search.web;

import feature.search.SearchResult;

public class SearchResultParser {
    public SearchResult parse(String response) throws Exception {
        return null;
    }
}
