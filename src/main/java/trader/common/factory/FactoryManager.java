package trader.common.factory;

import java.awt.Window;

import pelbetec.selection.SelectionScope;

import trader.common.tag.ActionTag;

/**
 * Activates a window that a factory has already made, instead of making another.
 */
public final class FactoryManager
{
    private static final FactoryManager INSTANCE = new FactoryManager();

    private FactoryManager()
    {
    }

    public static FactoryManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * Brings the existing window to the front; false when the window has been disposed and cannot
     * be shown again.
     */
    public boolean activate(ActionTag title, Window window, SelectionScope scope)
    {
        if (window == null || !window.isDisplayable()) {
            return false;
        }
        window.toFront();
        return true;
    }
}
