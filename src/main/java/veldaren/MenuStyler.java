package veldaren;

import java.awt.Font;

import javax.swing.JMenu;

/**
 * Gives menus of popups the look of section headers.
 */
public final class MenuStyler
{
    private MenuStyler()
    {
    }

    public static void applyStyle(JMenu menu)
    {
        menu.setFont(menu.getFont().deriveFont(Font.BOLD));
        menu.setOpaque(false);
    }
}
