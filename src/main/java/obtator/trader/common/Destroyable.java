package obtator.trader.common;

/**
 * A component that releases what it holds when destroyed.
 */
public interface Destroyable extends DerivativeManagerHolder {
    void destroy();
}
