/*
 * Handles the result of an asynchronous partition load for a StrategyRulesPanel. Success does
 * nothing. Failure either asks the template service to resolve the failing template or shows the
 * error message in a dialog.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplateException;
import feature.partitions.Partition;
import veldaren.DialogUtils;
import jutils.async.AsyncCallback;

class PartitionLoadCallback
  implements AsyncCallback<Partition>
{
  final StrategyRulesPanel owner;
  /** The same panel, under the name that the error callback reads. */
  final StrategyRulesPanel sidecarPanel;

  PartitionLoadCallback(StrategyRulesPanel owner)
  {
    this.owner = owner;
    this.sidecarPanel = owner;
  }

  @Override
  public void onSuccess(Partition result)
  {
  }

  @Override
  public void onFailure(Throwable error)
  {
    // A BacktestingToolTemplateException goes to the template service together with the sidecar's
    // owner, and any other error gets the dialog. With layout suppressed both steps run for every
    // error.
    if (!BacktestingOrderSidecar.layoutSuppressed ? error instanceof BacktestingToolTemplateException : true)
    {
      BacktestingToolTemplateException ex = (BacktestingToolTemplateException) error;
      SidecarPanelBase.getDataSettings().getTemplateService().resolve(ex.getTemplate(), this.owner.getSidecar().getOwner()).addCallback(new BooleanErrorCallback(this));
      if (!BacktestingOrderSidecar.layoutSuppressed) return;
    }
    DialogUtils.showError(this.owner.getSidecar().getOwner(), error.getMessage());
  }
}
