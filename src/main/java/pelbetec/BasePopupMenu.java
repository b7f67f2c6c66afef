package pelbetec;

import jclient.AppContext;

/**
 * The popup menus of the application window.
 */
public abstract class BasePopupMenu extends ThemedPopupMenu {
    private static final long serialVersionUID = 1L;

    protected BasePopupMenu(String label) {
        super(label);
    }

    protected static AppContext getApp() {
        return AppContext.getInstance();
    }
}
