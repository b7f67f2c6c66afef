package feature.pb.ui.sidecar;

import feature.partitions.PartitionLeg;
import feature.partitions.PortfolioPartitionScope;

import java.util.Map;

import jclient.Quote;
import jmarketrules.DefaultMarketRule;
import jmarketrules.MarketRule;
import jutils.ErrorLog;
import jutils.async.ResultListener;
import trader.common.tag.TimeTagLabels;

/**
 * Sums the transferred leg amounts per currency into targetMap, then schedules the partition
 * position transfer.
 */
class PositionTransferCallback
  implements ResultListener<Map<PartitionLeg, String>>
{
  final Map targetMap;
  final DivestOrderCheck outer;
  /** The same check, under the name that the money transfer reads. */
  final DivestOrderCheck divestCheck;

  PositionTransferCallback(DivestOrderCheck outer, Map targetMap)
  {
    this.outer = outer;
    this.divestCheck = outer;
    this.targetMap = targetMap;
  }

  @Override
  public void onSuccess(Map<PartitionLeg, String> result)
  {
    ErrorLog.info("Positions transfer completed");
    for (Map.Entry<PartitionLeg, String> entry : result.entrySet())
    {
      PartitionLeg leg = entry.getKey();
      // Every leg in the result needs a Quote in options, because the quote is dereferenced below.
      Quote quote = (Quote) this.outer.loadTask.options.get(leg);
      String keyRef = entry.getValue();
      if (BacktestingOrderSidecar.layoutSuppressed)
      {
        return;
      }
      // An empty value marks a failed leg. It is logged, the running flag is set, and the leg adds
      // nothing to the map.
      if (ErrorLog.isEmpty(keyRef))
      {
        ErrorLog.error("Failed to transfer position of " + quote.getSymbol() + " from/to model " + BacktestingOrderSidecar.getSidecarDataOf(this.outer.loadTask.owner.owner).getPartition().getDisplayNameOfType(PortfolioPartitionScope.DisplayNameType.LONG_DESCRIPTION) + ": " + entry.getValue());
        LoadConfigTask.getRunning(outer.loadTask).set(true);
        continue;
      }
      // The key is the currency of the leg's contract, not the entry's value.
      keyRef = quote.getContract().getCurrency();
      double signedAmount = leg.signedAmount();
      // Legs of one currency add up. For example, 100 and then -40 give a rule of 60.
      MarketRule oldRule = (MarketRule) this.targetMap.get(keyRef);
      if (oldRule == null)
      {
        this.targetMap.put(keyRef, new DefaultMarketRule(signedAmount));
      }
      else
      {
        this.targetMap.put(keyRef, new DefaultMarketRule(signedAmount + oldRule.getValue()));
      }
    }
    // The result is passed on before the transfer is scheduled. On failure, nothing is scheduled.
    LoadConfigTask.passResult(this.outer.loadTask, TimeTagLabels.TRANSFER_DONE.getText());
    BacktestingOrderSidecar.getCoreSettings().getTaskRunner().runLater(new PositionTransferRunnable(this));
  }

  @Override
  public void onFailure(Throwable error)
  {
    LoadConfigTask.notifyError(this.outer.loadTask, error);
  }
}
