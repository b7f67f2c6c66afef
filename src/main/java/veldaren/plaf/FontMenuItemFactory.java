package veldaren.plaf;

import trader.common.tag.ActionTag;

/**
 * Makes the check box menu item that puts the font controls on the menu bar.
 */
public class FontMenuItemFactory extends CheckBoxMenuItemFactory
{
    private static final ActionTag FONT_CONTROLS = new ActionTag("FONT_CONTROLS", "Font Controls");

    public FontMenuItemFactory()
    {
        super(FONT_CONTROLS, true);
    }
}
