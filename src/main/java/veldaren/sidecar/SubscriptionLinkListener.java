package veldaren.sidecar;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens the subscription management when a link in the message of a subscription panel is
 * clicked, then lets the host redraw.
 */
class SubscriptionLinkListener implements HyperlinkListener
{
    final SubscriptionPanel panel;
    final SidecarHost host;

    SubscriptionLinkListener(SubscriptionPanel panel, SidecarHost host)
    {
        this.panel = panel;
        this.host = host;
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e)
    {
        if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED)
            return;
        SubscriptionPanel.openSubscriptionMgmt(panel);
        host.updateDisplay();
    }
}
