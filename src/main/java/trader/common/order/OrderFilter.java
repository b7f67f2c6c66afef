package trader.common.order;

import jclient.Quote;

/**
 * Decides which orders a view shows.
 */
public abstract class OrderFilter
{
    /** Whether the order belongs in the view. */
    public abstract boolean isOrderRelevant(Quote order);

    /** Whether the filter applies; a disabled filter lets every order through. */
    public boolean isEnabled()
    {
        return true;
    }
}
