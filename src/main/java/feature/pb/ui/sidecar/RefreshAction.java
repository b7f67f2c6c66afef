/*
 * Action of the transmitted orders sidecar that reloads its orders each time it fires; the event
 * itself is not read.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class RefreshAction extends TaggedActionHandler {
  final TransmittedOrdersSidecar owner;

  RefreshAction(TransmittedOrdersSidecar owner, ActionTag def) {
    super(def);
    this.owner = owner;
  }

  @Override
  public void onAction(ActionEvent kit) {
    this.owner.refreshOrders();
  }
}
