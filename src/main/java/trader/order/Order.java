package trader.order;

/**
 * An order of a portfolio tool.
 */
public interface Order {
}
