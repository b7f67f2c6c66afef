package trader.common.exp2ltd.label;

import trader.common.tag.TimeTagLabels;

/**
 * The label of the expiry filter.
 */
public final class ExpiryLabel
{
    private ExpiryLabel()
    {
    }

    public static String text()
    {
        return TimeTagLabels.EXPIRY.getText();
    }
}
