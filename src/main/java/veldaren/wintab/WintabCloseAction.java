package veldaren.wintab;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import trader.action.TabAction;
import trader.common.tag.TimeTagLabels;

/**
 * Closes the window of a tab, as if the user closed it.
 */
public class WintabCloseAction extends TabAction
{
    private final WindowTabContext m_owner;

    private WintabCloseAction(WindowTabContext owner)
    {
        super(TimeTagLabels.CLOSE);
        m_owner = owner;
    }

    public static WintabCloseAction create(Object hotkeys, WindowTabContext owner)
    {
        return new WintabCloseAction(owner);
    }

    @Override
    public void handleAction(ActionEvent event)
    {
        Object panel = m_owner.getContractPanel();
        Component c = panel instanceof Component ? (Component) panel
            : event != null && event.getSource() instanceof Component ? (Component) event.getSource() : null;
        Window w = c == null ? null : SwingUtilities.getWindowAncestor(c);
        if (w != null)
            w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
    }
}
