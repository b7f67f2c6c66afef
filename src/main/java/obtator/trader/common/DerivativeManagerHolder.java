package obtator.trader.common;

/**
 * An object that holds resources (subscriptions, listeners, timers) until it is destroyed.
 */
public interface DerivativeManagerHolder {
    void destroy();
}
