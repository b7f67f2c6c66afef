package feature.search.local;

import feature.search.SearchEvent;

/**
 * A source of search entries, such as the contracts of the session or a web service.
 */
public abstract class LocalSearchProvider {

    public abstract String getName();

    /**
     * @return true if the provider searches the data of the session, false for a remote service
     */
    public boolean isLocal() {
        return true;
    }

    /**
     * Hears what happened to the searches.
     */
    public abstract void onEvent(SearchEvent event);

    /**
     * Stops the search that runs.
     */
    public abstract void cancel();
}
