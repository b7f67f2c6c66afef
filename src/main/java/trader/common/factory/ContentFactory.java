package trader.common.factory;

import trader.common.SecondaryWindowSlot;

/**
 * Makes the windows that show one kind of content.
 */
public interface ContentFactory
{
    /** The slot that a new window of this kind opens in, or null when it needs none. */
    default SecondaryWindowSlot getSlot()
    {
        return null;
    }

    /** The name of the window that a copy of the content goes to, or null to use any. */
    default String getPrimaryName()
    {
        return null;
    }
}
