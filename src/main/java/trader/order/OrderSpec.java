package trader.order;

/**
 * The specification of an order that a tool is about to place.
 */
public interface OrderSpec extends Order {
}
