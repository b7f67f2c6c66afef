package feature.search;

/**
 * Hears how a search ended.
 */
public interface SearchListener {

    /**
     * @param elapsed the time the search took, in milliseconds
     */
    void onResult(SearchRequest request, SearchResult result, int elapsed);

    /**
     * @param code the error code of the provider
     * @param elapsed the time the search took, in milliseconds
     */
    void onError(SearchRequest request, int code, String message, int elapsed);
}
