package jclient;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import java.awt.Window;
import javax.swing.UIManager;
import jutils.ThemeColors;

/** Colors for whole component trees, and component lookups within a tree. */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** Sets the background of the component and of every component inside it. */
    public static void applyBackground(Component c, Color color) {
        c.setBackground(color);
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                applyBackground(child, color);
            }
        }
    }

    /** Sets the foreground of the component and of every component inside it. */
    public static void applyForeground(Component c, Color color) {
        c.setForeground(color);
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                applyForeground(child, color);
            }
        }
    }

    /** The given color becomes the background of the whole tree; opaque components show it. */
    public static void applyColors(Component c, Color background) {
        applyBackground(c, background);
    }

    public static void apply(Component c, Color background) {
        applyBackground(c, background);
    }

    public static void applyColor(Component c, Color background) {
        applyBackground(c, background);
    }

    public static void setBackground(Component c, Color color) {
        c.setBackground(color);
        if (c instanceof JComponent) {
            ((JComponent) c).setOpaque(color != null);
        }
    }

    public static void setForeground(Component c, Color color) {
        c.setForeground(color);
    }

    /** Blends the overlay's color into the base color by the overlay's alpha. */
    public static Color blendByAlpha(Color base, Color overlay) {
        if (base == null) {
            return overlay;
        }
        if (overlay == null) {
            return base;
        }
        float a = overlay.getAlpha() / 255f;
        int r = Math.round(overlay.getRed() * a + base.getRed() * (1 - a));
        int g = Math.round(overlay.getGreen() * a + base.getGreen() * (1 - a));
        int b = Math.round(overlay.getBlue() * a + base.getBlue() * (1 - a));
        return new Color(r, g, b, base.getAlpha());
    }

    /** Every component of the given type inside the container, at any depth. */
    public static <T extends Component> List<T> findComponents(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(findComponents((Container) c, type));
            }
        }
        return found;
    }

    /** The menu to show: the given one, or an empty menu in its place when there is none. */
    public static JPopupMenu resolveMenu(JPopupMenu menu) {
        return menu != null ? menu : new JPopupMenu();
    }

    /**
     * Gives the tree the colors of the theme: the dark panel colors for a dark theme, else the
     * look and feel's panel colors.
     */
    public static void applyTheme(Component c, String theme) {
        boolean dark = theme != null && theme.toLowerCase().contains("dark");
        applyBackground(c, dark ? ThemeColors.PANEL_BACKGROUND : UIManager.getColor("Panel.background"));
        applyForeground(c, dark ? ThemeColors.VALUE_FOREGROUND : UIManager.getColor("Panel.foreground"));
    }

    /** The panel shown beside the window: its first visible owned window, else the window itself. */
    public static Component getPanelFor(Window window) {
        for (Window owned : window.getOwnedWindows()) {
            if (owned.isVisible()) {
                return owned;
            }
        }
        return window;
    }
}
