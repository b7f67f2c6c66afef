package veldaren;

import javax.swing.JPopupMenu;

import jclient.AppContext;

/**
 * The popup menu of a tab, whose items depend on the application's settings.
 */
public class TabPopupMenu extends JPopupMenu
{
    /**
     * The application whose settings the items follow.
     */
    public static AppContext getApp()
    {
        return AppContext.getInstance();
    }
}
