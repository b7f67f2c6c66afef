package trader.common.order;

/**
 * Places the orders that a view creates.
 */
public interface OrderPlacer
{
}
