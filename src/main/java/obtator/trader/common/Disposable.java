package obtator.trader.common;

/**
 * A holder of listeners or child components that are released by destroy.
 */
public interface Disposable {
    void destroy();
}
