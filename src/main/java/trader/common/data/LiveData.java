package trader.common.data;

/**
 * Marks a callback that takes live data: it is called at once rather than through the event
 * queue.
 */
public interface LiveData
{
}
