package feature.pb.ui.sidecar;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens the size rounding settings beside the note when its link is clicked; the policy box
 * follows the settings once they are closed.
 */
class RoundNoteLinkListener implements HyperlinkListener {
   final OrderSidecarPanel panel;
   final BacktestingOrderSidecar sidecar;

   RoundNoteLinkListener(OrderSidecarPanel panel, BacktestingOrderSidecar sidecar) {
      this.panel = panel;
      this.sidecar = sidecar;
   }

   @Override
   public void hyperlinkUpdate(HyperlinkEvent e) {
      if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
         return;
      }
      BacktestingOrderSidecar.showSizeRoundFor(sidecar, OrderSidecarPanel.getNoteArea(panel),
            () -> panel.syncTemplateSelection(OrderSidecarPanel.getRoundPolicyOf(panel)));
   }
}
