/*
 * Runs the partition position transfer for the sidecar reached through the callback's load task.
 * It passes the per-currency rules that the callback summed in targetMap, plus a
 * MoneyTransferCallback for the next step.
 */
package feature.pb.ui.sidecar;

import feature.partitions.PartitionContext;

class PositionTransferRunnable
  implements Runnable
{
  final PositionTransferCallback owner;
  /** The same callback, under the name that the money transfer reads. */
  final PositionTransferCallback parent;

  PositionTransferRunnable(PositionTransferCallback owner)
  {
    this.owner = owner;
    this.parent = owner;
  }

  @Override
  public void run()
  {
    PartitionContext.getInstance().transferPositions(BacktestingOrderSidecar.getSidecarDataOf(this.owner.outer.loadTask.owner.owner).getPartition(), this.owner.targetMap, new MoneyTransferCallback(this));
  }
}
