package trader.common.se;

import javax.swing.Icon;

import trader.common.ActionKey;

/**
 * Icons of the security entry.
 */
public final class Icons
{
    private static final ActionKey TICKER = new ActionKey("TICKER");

    private Icons()
    {
    }

    public static Icon tickerIcon()
    {
        return TICKER.getIcon();
    }
}
