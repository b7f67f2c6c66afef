/*
 * Refreshes its notification panel on every event, whatever the event carries.
 */
package feature.fyi;

import jutils.Listener;

class RefreshListener implements Listener<Void> {
    final FyiSidecarView sidecar;
    final NotificationPanel panel;

    RefreshListener(NotificationPanel notificationPanel, FyiSidecarView fyiSidecarView) {
        this.panel = notificationPanel;
        this.sidecar = fyiSidecarView;
    }

    @Override
    public void onEvent(Void v) {
        this.panel.refresh();
    }
}
