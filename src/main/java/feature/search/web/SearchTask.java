/*
 * Runnable that carries one search request and its listener onto a pool thread. It then hands both
 * to WebSearchService.runSearch, together with the service that queued it.
 */
package feature.search.web;

import feature.search.SearchListener;
import feature.search.SearchRequest;

class SearchTask implements Runnable {
    final SearchRequest request;
    final SearchListener listener;
    final WebSearchService service;

    SearchTask(WebSearchService service, SearchRequest request, SearchListener listener) {
        this.service = service;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        WebSearchService.runSearch(service, request, listener);
    }
}
