package trader.common.icons;

import javax.swing.Icon;

import trader.common.ActionKey;

/**
 * Icons that mark the state of a contract.
 */
public final class ContractIcons
{
    private static final ActionKey MISSING_DETAILS = new ActionKey("MISSING_DETAILS");

    private ContractIcons()
    {
    }

    /** Marks a contract whose details have not loaded. */
    public static Icon missingDetails()
    {
        return MISSING_DETAILS.getIcon();
    }
}
