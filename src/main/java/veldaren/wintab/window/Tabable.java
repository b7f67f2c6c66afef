package veldaren.wintab.window;

import java.awt.Component;

import trader.action.ActionHandler;
import trader.common.ActionKey;
import trader.tab.MultiTabFrame;

/**
 * A tab that can be placed in a tab window: it sets the window up for itself, and names its view
 * and the actions that belong to it.
 */
public interface Tabable
{
    /** The tab has been placed in its window, which shows tabs or not. */
    void tabableReady(boolean showingTabs);

    /** Installs the tab's panels, toolbars and menus in the window. */
    void setupWindow(MultiTabFrame window);

    /** The component that shows the tab's status. */
    void setStatusComponent(Component component);

    ActionKey getActionKey();

    /** The action of the tab's own button, or null. */
    ActionHandler getTabAction();

    /** The name of the view the tab shows. */
    String getViewName();
}
