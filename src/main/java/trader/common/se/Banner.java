package trader.common.se;

import javax.swing.Icon;

import trader.common.ActionKey;

/**
 * The banner picture shown at the top of the application's dialogs.
 */
public final class Banner
{
    private static final ActionKey BANNER = new ActionKey("BANNER");

    private Banner()
    {
    }

    public static Icon create()
    {
        return BANNER.getIcon();
    }
}
