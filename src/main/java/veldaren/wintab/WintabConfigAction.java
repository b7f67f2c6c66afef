package veldaren.wintab;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JComponent;

import trader.action.TabAction;
import trader.common.tag.TimeTagLabels;

/**
 * Opens the configuration of a tab: the action that the tab's panel keeps under CONFIGURE_KEY in
 * its action map.
 */
public class WintabConfigAction extends TabAction
{
    /** The key of the configure action in the action map of a tab's panel. */
    public static final String CONFIGURE_KEY = "configure";

    private final WindowTabContext m_owner;

    private WintabConfigAction(WindowTabContext owner)
    {
        super(TimeTagLabels.CONFIGURE);
        m_owner = owner;
    }

    public static WintabConfigAction create(Object hotkeys, WindowTabContext owner)
    {
        return new WintabConfigAction(owner);
    }

    @Override
    public void handleAction(ActionEvent event)
    {
        Object panel = m_owner.getContractPanel();
        if (!(panel instanceof JComponent))
            return;
        Action configure = ((JComponent) panel).getActionMap().get(CONFIGURE_KEY);
        if (configure != null && configure.isEnabled())
            configure.actionPerformed(event);
    }
}
