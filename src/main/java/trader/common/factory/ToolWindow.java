package trader.common.factory;

import pelbetec.selection.SelectionEvent;
import pelbetec.selection.SelectionScope;

import trader.common.SecondaryWindowSlot;

/**
 * A tool window registered with the application factory. The factory passes the application's
 * life cycle on to each window: hibernation, the connection state, docking and destruction. A
 * window that has nothing to do at one of these steps keeps the default.
 */
public interface ToolWindow
{
    /** The window's title; by default the name of its class. */
    default String getTitle()
    {
        return getClass().getSimpleName();
    }

    /** Called before the application hibernates, so the window can save its state. */
    default void prepareToHibernate()
    {
    }

    /** Called after a reconnect, so the window can check its subscriptions. */
    default void checkObservers()
    {
    }

    /** Called when the connection is lost (false) or comes back (true). */
    default void goPink(boolean isGoingToBlue)
    {
    }

    /** Releases the window; forClone tells that a copy of it lives on. */
    default void destroyWindow(boolean forClone)
    {
    }

    /** Called when the window is shown. */
    default void onShow()
    {
    }

    /** Docks the window into the given application window. */
    default void dockWindow(int appwinNr, boolean dockMode)
    {
    }

    /** The adapter that hibernates this window, or null when it keeps no state. */
    default HibernateAdapter getHibernateAdapter()
    {
        return null;
    }

    /** The slot the window restores into, or null when it needs none. */
    default SecondaryWindowSlot getWindowConfiguration()
    {
        return null;
    }

    /** Called when the selection that the window follows changes. */
    default void onSelection(SelectionEvent event)
    {
    }

    /** Opens the window for the selection in the given scope. */
    default void open(SelectionScope scope)
    {
    }
}
