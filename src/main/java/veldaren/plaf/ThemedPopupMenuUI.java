package veldaren.plaf;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPopupMenuUI;

/**
 * The popup menu UI of the theme: the menu takes the theme's colors and a thin line around it.
 */
public class ThemedPopupMenuUI extends BasicPopupMenuUI
{
    @Override
    public void installUI(JComponent c)
    {
        super.installUI(c);
        c.setBackground(ThemeColors.getColor("MosaicUIColors.background"));
        c.setForeground(ThemeColors.getColor("MosaicUIColors.foreground"));
        c.setBorder(BorderFactory.createLineBorder(ThemeColors.getColor("MosaicUIColors.gridColor")));
    }
}
