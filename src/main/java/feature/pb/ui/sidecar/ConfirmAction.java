/*
 * Confirm handler for the order preview sidecar: it closes the sidecar when there are no orders
 * and otherwise transmits them.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class ConfirmAction extends TaggedActionHandler {
  final PreviewOrdersSidecar owner;

  ConfirmAction(PreviewOrdersSidecar owner, ActionTag def) {
    super(def);
    this.owner = owner;
  }

  @Override
  public void onAction(ActionEvent kit) {
    // With an empty order list there is nothing to send, so the sidecar is closed instead of
    // transmitted.
    if (owner.getOrders().isEmpty()) {
      owner.close();
      return;
    }
    owner.transmit();
  }
}
