package veldaren.plaf;

import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * The menu item UI of the blade look: selected items take the theme's selection colors.
 */
public class BladeMenuItemUi extends BasicMenuItemUI
{
    @Override
    protected void installDefaults()
    {
        super.installDefaults();
        selectionBackground = ThemeColors.getColor("MosaicUIColors.selectionBackground");
        selectionForeground = ThemeColors.getColor("MosaicUIColors.selectionForeground");
    }
}
