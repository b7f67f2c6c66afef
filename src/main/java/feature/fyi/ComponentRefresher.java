/*
 * Runnable that, when run, detaches the unread panel of the given FyiSidecarView through
 * NotificationPanel.detach and then clears that view's unread-panel reference.
 */
package feature.fyi;

import javax.swing.JComponent;

class ComponentRefresher implements Runnable {
    final FyiSidecarView panel;
    
    ComponentRefresher(final FyiSidecarView panel) {
        super();
        this.panel = panel;
    }
    
    @Override
    public void run() {
        NotificationPanel.detach((JComponent) FyiSidecarView.getUnreadPanel(this.panel));
        FyiSidecarView.setUnreadPanel(this.panel, null);
    }
}
