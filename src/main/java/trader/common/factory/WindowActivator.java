package trader.common.factory;

import jclient.ClientFrame;

import pelbetec.selection.SelectionContext;

import trader.common.tag.ActionTag;

/**
 * Activates an open window of a tool when the tool is opened again.
 */
public final class WindowActivator
{
    private static final WindowActivator INSTANCE = new WindowActivator();

    private WindowActivator()
    {
    }

    public static WindowActivator getInstance()
    {
        return INSTANCE;
    }

    /** Shows the existing frame and brings it to the front. */
    public void activate(ActionTag title, ClientFrame existing, SelectionContext selection)
    {
        existing.setVisible(true);
        existing.toFront();
    }
}
