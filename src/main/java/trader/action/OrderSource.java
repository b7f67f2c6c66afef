package trader.action;

/**
 * The orders of a trading page, as its order actions see them.
 */
public interface OrderSource extends Orders {
}
