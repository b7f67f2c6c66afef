/*
 * Keeps one notification panel in step with a change to its subscription. The panel's check box is
 * first set to match whether the subscription is active. Then, for a mandatory subscription on a
 * panel that is not deliverable, the body is made visible. When the panel has a body, it is also
 * recorded in the shared context's entries. Finally the disclaimer panel is told that the review
 * is done.
 */
package feature.fyi;

import jutils.Listener;

class DisclaimerReviewHandler implements Listener<Subscription> {
    final NotificationPanel panel;
    final FyiSidecarView sidecar;
    final Notification item;
    final FyiDisclaimerPanel listener;

    DisclaimerReviewHandler(NotificationPanel notificationPanel, FyiSidecarView fyiSidecarView,
                                   Notification notification, FyiDisclaimerPanel fyiDisclaimerPanel) {
        this.panel = notificationPanel;
        this.sidecar = fyiSidecarView;
        this.item = notification;
        this.listener = fyiDisclaimerPanel;
    }

    @Override
    public void onEvent(Subscription s) {
        boolean selected = NotificationPanel.getCheckBox(this.panel).isSelected();
        if (selected != this.item.getSubscription().isActive()) {
            NotificationPanel.getCheckBox(this.panel).setSelected(this.item.getSubscription().isActive());
        }

        if (!NotificationPanel.isDeliverable(this.panel) && this.item.getSubscription().isMandatory()) {
            NotificationPanel.getBody(this.panel).setVisible(true);
            if (this.panel.hasBody()) {
                FyiSidecarView.getContext(this.panel.owner).getEntries().add(new ShownNotification(NotificationPanel.getNotification(this.panel), true));
            }

            this.listener.onDisclaimerReviewed();
        }
    }
}
