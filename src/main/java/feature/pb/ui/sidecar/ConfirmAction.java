package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;
import trader.common.tag.ActionTag;

/**
 * Confirming with no orders only closes the sidecar. Otherwise the orders are transmitted.
 */
class ConfirmAction extends ActionHandler2 {
  final PreviewOrdersSidecar owner;

  ConfirmAction(PreviewOrdersSidecar owner, ActionTag def) {
    super(def);
    this.owner = owner;
  }

  @Override
  public void onAction(ActionEvent kit) {
    if (owner.getOrders().isEmpty()) {
      owner.close();
      return;
    }
    owner.transmit();
  }
}
