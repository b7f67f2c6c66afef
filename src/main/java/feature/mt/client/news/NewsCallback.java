package feature.mt.client.news;

import feature.mt.client.NewsResult;

/**
 * Receives the parsed result of a news request, or its error.
 */
public interface NewsCallback
{
    void onResult(NewsResult result);

    void onError(String error);
}
