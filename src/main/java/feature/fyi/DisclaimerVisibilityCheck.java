/*
 * Expansion condition passed to each notification panel; it evaluates to true exactly when the
 * notification reports itself as read.
 */
package feature.fyi;

import veldaren.ConditionalExpansionModel;

class DisclaimerVisibilityCheck extends ConditionalExpansionModel {
    final Notification item;
    final FyiSidecarView panel;

    DisclaimerVisibilityCheck(FyiSidecarView fyiSidecarView, Notification notification) {
        this.panel = fyiSidecarView;
        this.item = notification;
    }

    @Override
    public boolean evaluate() {
        return this.item.isRead();
    }
}
