package jclient.record;

/**
 * Something whose market data may be kept alive from cached data.
 */
public interface KeepAliveAware {
    /** True when cached data may keep its records alive. */
    boolean keepAliveAllowed();
}
