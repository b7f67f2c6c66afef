package feature.fyi;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens or closes a subscription's preferences when its header is clicked.
 */
class FyiButtonClickListener extends MouseAdapter {
    final SubscriptionPanel panel;
    final FyiSettingsView owner;

    FyiButtonClickListener(SubscriptionPanel panel, FyiSettingsView owner) {
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        panel.setExpanded(!panel.isExpanded());
    }
}
