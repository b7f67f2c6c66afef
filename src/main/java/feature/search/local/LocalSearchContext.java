package feature.search.local;

import feature.search.SearchContext;

/**
 * The context of a search in one provider.
 */
public class LocalSearchContext extends SearchContext {

    public LocalSearchContext(String text) {
        super(text);
    }
}
