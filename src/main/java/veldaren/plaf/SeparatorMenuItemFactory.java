package veldaren.plaf;

import trader.common.tag.ActionTag;

/**
 * Makes the check box menu item that shows or hides the settings bar.
 */
public class SeparatorMenuItemFactory extends CheckBoxMenuItemFactory
{
    private static final ActionTag SETTINGS_BAR = new ActionTag("SETTINGS_BAR", "Settings Bar");

    public SeparatorMenuItemFactory()
    {
        super(SETTINGS_BAR, false);
    }
}
