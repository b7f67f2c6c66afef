package trader.common;

/**
 * A top-level window of the trading application.
 */
public interface TraderWindow {
}
