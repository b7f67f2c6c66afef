package feature.pb.ui.sidecar;

import feature.partitions.PartitionContext;

/**
 * Transfers the summed targetMap amounts for the sidecar's partition. MoneyTransferCallback
 * receives the outcome.
 */
class PositionTransferRunnable
  implements Runnable
{
  final PositionTransferCallback owner;

  PositionTransferRunnable(PositionTransferCallback owner)
  {
    this.owner = owner;
  }

  @Override
  public void run()
  {
    PartitionContext.getInstance().transferPositions(BacktestingOrderSidecar.getSidecarDataOf(this.owner.outer.loadTask.owner.owner).getPartition(), this.owner.targetMap, new MoneyTransferCallback(this));
  }
}
