package trader.order;

/**
 * The account and strategy that an order is placed for.
 */
public interface OrderContext {
}
