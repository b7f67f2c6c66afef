package feature.mt.client.rss;

import feature.mt.shared.ResponseCallback;

/**
 * Receives the answer to a headline request for more entries.
 */
public abstract class TypeAECallback extends ResponseCallback
{
}
