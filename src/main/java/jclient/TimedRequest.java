package jclient;

/**
 * A request that fails when its answer takes longer than its timeout.
 */
public interface TimedRequest {
    long getTimeoutMillis();
}
