package feature.mt.client.rss;

import feature.mt.shared.ResponseCallback;

/**
 * Receives the answer to a headline history request.
 */
public abstract class TypeAHCallback extends ResponseCallback
{
}
