/*
 * Fee listener that ignores the fee details and asks the owner frame to schedule a refresh of the
 * affected trade's record.
 */
package feature.awaypta;

import talrenex.TradeType;
import talrenex.Execution;
import talrenex.FeePayer;
import talrenex.TradeFeeListener;

class AwayPtaTradeListener implements TradeFeeListener {
  final AwayPtaFrame owner;

  AwayPtaTradeListener(final AwayPtaFrame owner) {
    this.owner = owner;
  }

  @Override
  public void onTradeFee(final Execution trade, final FeePayer feePayer, final TradeType tradeType, final double fee) {
    AwayPtaFrame.scheduleRecordUpdateOf(this.owner, trade);
  }
}
