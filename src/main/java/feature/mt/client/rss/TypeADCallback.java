package feature.mt.client.rss;

import feature.mt.shared.ResponseCallback;

/**
 * Receives the answer to a single headline request.
 */
public abstract class TypeADCallback extends ResponseCallback
{
}
