package feature.blotter;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ActivityMonitorWindow;

import jclient.AppContext;
import jclient.Quote;

/**
 * Opens the order blotter, the orders view of the session's activity monitor, which lists the
 * order.
 */
public final class BlotterLauncher {
    private BlotterLauncher() {
    }

    public static void open(Quote order) {
        ActivityMonitorWindow window = AppContext.getInstance().getMonitors().getDefaultModel().getWindow();
        window.select(ActivityMonitorContentType.ORDERS);
        window.show(AppContext.getMainWindow());
    }
}
