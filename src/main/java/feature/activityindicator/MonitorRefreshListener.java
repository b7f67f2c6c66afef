/*
 * Turns any activity-monitor change into a coalesced panel refresh; addOrdersItem registers it and
 * destroy removes it.
 */
package feature.activityindicator;

import feature.activitymonitor.ActivityMonitorListener;

class MonitorRefreshListener implements ActivityMonitorListener {
    final ActivityIndicatorPanel panel;

    MonitorRefreshListener(ActivityIndicatorPanel panel) {
        this.panel = panel;
    }

    @Override // feature.activitymonitor.ActivityMonitorListener
    public void onChanged() {
        this.panel.scheduleRefresh();
    }
}
