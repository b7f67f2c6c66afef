package feature.mt.client.rss;

import feature.mt.shared.ResponseCallback;

/**
 * Receives the answer to an ArticleRequest.
 */
public abstract class ArticleCallback extends ResponseCallback
{
}
