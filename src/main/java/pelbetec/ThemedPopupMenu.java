package pelbetec;

import java.awt.Color;

import javax.swing.JPopupMenu;
import javax.swing.UIManager;

/**
 * A popup menu whose colours come from the look and feel under a theme key.
 */
public class ThemedPopupMenu extends JPopupMenu {
    private static final long serialVersionUID = 1L;

    public ThemedPopupMenu() {
    }

    public ThemedPopupMenu(String label) {
        super(label);
    }

    /**
     * Takes the colours of the menu from the look and feel keys KEY.background and
     * KEY.foreground.
     */
    public void setThemeKey(String themeKey) {
        Color background = UIManager.getColor(themeKey + ".background");
        Color foreground = UIManager.getColor(themeKey + ".foreground");
        if (background != null) {
            setBackground(background);
        }
        if (foreground != null) {
            setForeground(foreground);
        }
    }
}
