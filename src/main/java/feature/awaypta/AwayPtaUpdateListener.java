/*
 * Trade update listener that forwards every update to the owner frame, first registering the
 * trade's record and then scheduling its refresh.
 */
package feature.awaypta;

import talrenex.Execution;
import talrenex.TradeUpdateListener;

class AwayPtaUpdateListener implements TradeUpdateListener {
  final AwayPtaFrame owner;

  AwayPtaUpdateListener(final AwayPtaFrame owner) {
    this.owner = owner;
  }

  @Override
  public void onTradeUpdate(final Execution trade, final boolean isPositionUpdate) {
    AwayPtaFrame.registerRecordOf(this.owner, trade);
    AwayPtaFrame.scheduleRecordUpdateOf(this.owner, trade);
  }
}
