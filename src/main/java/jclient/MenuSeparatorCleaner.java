package jclient;

import java.awt.Component;

import javax.swing.JPopupMenu;

/**
 * Hides the separators of a popup that would show at its ends or next to each other.
 */
public final class MenuSeparatorCleaner {
    private MenuSeparatorCleaner() {
    }

    public static void clean(JPopupMenu menu) {
        Component lastVisible = null;
        for (Component c : menu.getComponents()) {
            if (c instanceof JPopupMenu.Separator) {
                boolean show = lastVisible != null && !(lastVisible instanceof JPopupMenu.Separator);
                c.setVisible(show);
                if (show) {
                    lastVisible = c;
                }
            } else if (c.isVisible()) {
                lastVisible = c;
            }
        }
        if (lastVisible instanceof JPopupMenu.Separator) {
            lastVisible.setVisible(false);
        }
    }
}
