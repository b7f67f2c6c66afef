package feature.mt.client.rss;

import feature.mt.shared.ResponseCallback;

/**
 * Receives the answer to a TypeDRequest.
 */
public abstract class TypeDCallback extends ResponseCallback
{
}
