/*
 * Search provider that runs web queries off the caller's thread. search wraps each request in a
 * SearchTask on a pool. The task calls back into doSearch through runSearch, which asks
 * SearchHttpClient for the response and reports to the listener. Failures, whether in queuing or
 * during the request, are logged and reported through onError with Integer.MAX_VALUE and the
 * exception message. checkConnection pings the endpoint and turns any exception into false.
 */
package feature.search.web;

import feature.search.SearchEvent;
import feature.search.SearchListener;
import feature.search.SearchRequest;
import feature.search.SearchResult;
import feature.search.local.LocalSearchProvider;

import jutils.ErrorLog;
import jutils.thread.ThreadPool;

import trader.common.ApplicationConstants;

public class WebSearchService extends LocalSearchProvider {
    private static final String PROVIDER_NAME = "GMini";

    private final SearchHttpClient client;
    private final SearchResultParser parser;
    private final ThreadPool executor = ThreadPool.create("GMini-Search", 10);

    @Override
    public String getName() {
        return "GMini";
    }

    public WebSearchService() {
        this.client = new SearchHttpClient(ApplicationConstants.SEARCH_SERVICE.getEndpoint());
        this.parser = new SearchResultParser();
    }

    public boolean checkConnection() {
        try {
            client.ping();
            return true;
        } catch (Exception ex) {
            ErrorLog.error(ex);
            return false;
        }
    }

    public void search(SearchRequest request, int offset, int limit, SearchListener callback) {
        try {
            // Returns at once; the outcome arrives later on a pool thread through the callback.
            executor.execute(new SearchTask(this, request, callback));
        } catch (Exception ex) {
            ErrorLog.error(ex);
            // A queuing failure is reported on the calling thread, unlike failures during the
            // request.
            callback.onError(request, Integer.MAX_VALUE, ex.getMessage(), 0);
        }
    }

    private void doSearch(SearchRequest request, SearchListener callback) {
        try {
            client.search(request.getQuery());
            callback.onResult(request, new SearchResult(), 0);
        } catch (Exception ex) {
            ErrorLog.error(ex);
            callback.onError(request, Integer.MAX_VALUE, ex.getMessage(), 0);
        }
    }

    @Override
    public boolean isLocal() {
        return false;
    }

    @Override
    public void onEvent(SearchEvent event) {
    }

    public void shutdown() {
    }

    @Override
    public void cancel() {
    }

    // Runs the search on the calling thread; used by SearchTask.
    static void runSearch(WebSearchService service, SearchRequest request, SearchListener callback) {
        service.doSearch(request, callback);
    }
}
