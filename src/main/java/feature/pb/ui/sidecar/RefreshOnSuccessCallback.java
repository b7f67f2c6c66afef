/*
 * Refreshes the owning StrategyRulesPanel once the account partition registry arrives. A failure
 * is ignored, so the panel keeps what it showed.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.AccountPartitionRegistry;
import jutils.async.AsyncCallback;

class RefreshOnSuccessCallback
  implements AsyncCallback<AccountPartitionRegistry>
{
  final StrategyRulesPanel owner;

  RefreshOnSuccessCallback(StrategyRulesPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public void onSuccess(AccountPartitionRegistry result)
  {
    StrategyRulesPanel.refresh(this.owner);
  }

  @Override
  public void onFailure(Throwable error)
  {
  }
}
