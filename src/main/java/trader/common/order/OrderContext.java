package trader.common.order;

/**
 * The settings that orders created in a view are made with.
 */
public interface OrderContext
{
}
