package feature.mt.client.rss;

import feature.mt.shared.ResponseCallback;

/**
 * Receives the answer to an ImageRequest.
 */
public abstract class ImageCallback extends ResponseCallback
{
}
