/*
 * Refreshes the owning StrategyRulesPanel each time a response arrives.
 */
package feature.pb.ui.sidecar;

import scanner.sidecar.ResponseListener;

class ResponseRefreshListener
  implements ResponseListener
{
  final StrategyRulesPanel owner;

  ResponseRefreshListener(StrategyRulesPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public void onResponse()
  {
    StrategyRulesPanel.refresh(this.owner);
  }
}
