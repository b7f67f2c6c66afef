package jclient;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/**
 * Hides the submenus of a popup that hold no visible items.
 */
public final class MenuVisibilityUpdater {
    private MenuVisibilityUpdater() {
    }

    public static void update(JPopupMenu menu) {
        for (Component c : menu.getComponents()) {
            if (c instanceof JMenu) {
                JMenu sub = (JMenu) c;
                boolean anyVisible = false;
                for (Component item : sub.getMenuComponents()) {
                    anyVisible |= item.isVisible() && !(item instanceof JPopupMenu.Separator);
                }
                sub.setVisible(anyVisible);
            }
        }
    }
}
