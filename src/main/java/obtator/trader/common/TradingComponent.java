package obtator.trader.common;

/**
 * A component from which orders are entered.
 */
public interface TradingComponent {
}
