package veldaren;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuListener;

/**
 * Installs listeners on popup menus.
 */
public final class PopupMenus
{
    private PopupMenus()
    {
    }

    /**
     * Adds the listener to the menu in place of any listener of the same class, so that
     * installing again on each show keeps one.
     */
    public static void install(JPopupMenu menu, PopupMenuListener listener)
    {
        for (PopupMenuListener l : menu.getPopupMenuListeners()) {
            if (l.getClass() == listener.getClass())
                menu.removePopupMenuListener(l);
        }
        menu.addPopupMenuListener(listener);
    }
}
