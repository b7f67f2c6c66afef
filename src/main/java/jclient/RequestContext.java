package jclient;

/**
 * Whoever asks for contract definitions; the answers come back to the callback that it passes
 * with the request.
 */
public interface RequestContext {
}
