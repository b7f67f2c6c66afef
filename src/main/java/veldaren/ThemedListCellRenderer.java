package veldaren;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import veldaren.plaf.ThemeColors;

/**
 * A list renderer in the colors of the theme.
 */
public class ThemedListCellRenderer extends DefaultListCellRenderer
{
    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        c.setBackground(ThemeColors.getColor(isSelected ? "MosaicUIColors.selectionBackground" : "MosaicUIColors.background"));
        c.setForeground(ThemeColors.getColor(isSelected ? "MosaicUIColors.selectionForeground" : "MosaicUIColors.foreground"));
        return c;
    }
}
