package veldaren.menu;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Makes the parts of menus.
 */
public final class MenuFactory
{
    private MenuFactory()
    {
    }

    /**
     * The header of a section of a menu: its text in bold, which cannot be chosen.
     */
    public static JComponent header(String text)
    {
        JLabel label = new JLabel(text);
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        label.setBorder(BorderFactory.createEmptyBorder(3, 6, 3, 6));
        return label;
    }
}
