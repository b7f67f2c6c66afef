package feature.mt.client.rss;

import feature.mt.shared.ResponseCallback;

/**
 * Receives the answer to a TypeERequest.
 */
public abstract class TypeECallback extends ResponseCallback
{
}
