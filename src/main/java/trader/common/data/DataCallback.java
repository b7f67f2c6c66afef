package trader.common.data;

/**
 * Is told when the data that a window subscribed to has arrived.
 */
public interface DataCallback
{
}
