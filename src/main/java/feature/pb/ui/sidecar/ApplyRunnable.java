/*
 * Shows the tool's current sidecar template, then updates the order state with that same template,
 * reading the template fresh from the sidecar data for each call.
 */
package feature.pb.ui.sidecar;

class ApplyRunnable implements Runnable {
  final ReloadListener owner;

  ApplyRunnable(ReloadListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.owner.tool.showTemplate(BacktestingOrderSidecar.getSidecarDataOf(owner.owner.tool).getTemplate());
    BacktestingOrderSidecar.updateOrderState(owner.owner.tool, true,
      BacktestingOrderSidecar.getSidecarDataOf(owner.owner.tool).getTemplate());
  }
}
