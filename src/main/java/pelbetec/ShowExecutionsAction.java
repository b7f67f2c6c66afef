package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ActivityMonitorWindow;

import trader.common.tag.TimeTagLabels;

/**
 * Opens the executions: the session's activity monitor on its Trades page.
 */
public class ShowExecutionsAction extends HotkeyAction {
    private final boolean m_selectedOnly;

    /**
     * @param selectedOnly true to do nothing without a selected contract
     */
    public ShowExecutionsAction(boolean selectedOnly) {
        super(TimeTagLabels.SHOW_EXECUTIONS, ApplicationMode.FINANCIAL_DATA);
        m_selectedOnly = selectedOnly;
    }

    @Override
    public void perform(AppContext app, Component component) {
        if (m_selectedOnly && getSelectedContract(component) == null) {
            return;
        }
        ActivityMonitorWindow window = app.getMonitors().getDefaultModel().getWindow();
        window.select(ActivityMonitorContentType.TRADES);
        window.show(AppContext.getMainWindow());
    }
}
