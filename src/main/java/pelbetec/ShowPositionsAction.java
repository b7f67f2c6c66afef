package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ActivityMonitorWindow;

import trader.common.tag.ActionTag;

/**
 * Opens the positions of the selected contract: the session's activity monitor on its Portfolio
 * page.
 */
public class ShowPositionsAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("SHOW_POSITIONS");

    public ShowPositionsAction() {
        super(TAG, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void perform(AppContext app, Component component) {
        if (getSelectedContract(component) != null) {
            ActivityMonitorWindow window = app.getMonitors().getDefaultModel().getWindow();
            window.select(ActivityMonitorContentType.PORTFOLIO);
            window.show(AppContext.getMainWindow());
        }
    }
}
