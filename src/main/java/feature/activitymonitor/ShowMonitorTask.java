package feature.activitymonitor;

import java.awt.Component;

import jclient.AppContext;

/**
 * Shows the activity monitor with the content of the action's type, next to the component that the
 * action came from.
 */
class ShowMonitorTask implements Runnable {

    final ShowActivityMonitorAction action;
    final Component component;

    ShowMonitorTask(ShowActivityMonitorAction action, Component component) {
        this.action = action;
        this.component = component;
    }

    @Override
    public void run() {
        ActivityMonitorWindow window = AppContext.getInstance().getMonitors().getDefaultModel().getWindow();
        window.select(ShowActivityMonitorAction.getType(action));
        window.show(component);
    }
}
