package trader.action;

/**
 * What a trading page tells its order actions about itself.
 */
public interface TradingInfo {
}
