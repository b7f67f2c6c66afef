/*
 * Order handler that stamps a quote as a PTA order for one parent row. It sets the trade code,
 * state, reference, indicator, execution id and source id, then runs the clearing preparation with
 * the stored creator and account. Finally it defers opening the allocation dialog through
 * AwayPtaSendTask.
 */
package feature.awaypta;

import feature.clearing.ClearingSupport;

import jclient.OrderCreator;
import jclient.Quote;
import jclient.MarketDataContract;

import jibtypes.OrderState;

import jutils.ErrorLog;

import trader.order.OrderHandler;
import trader.order.OrderManager;

class AwayPtaOrderSender implements OrderHandler {
  final int tradeCode;
  final AwayPtaParentRow row;
  final OrderCreator creator;
  final MarketDataContract account;
  final AwayPtaFrame owner;

  AwayPtaOrderSender(final AwayPtaFrame owner, final int tradeCode, final AwayPtaParentRow row, final OrderCreator creator, final MarketDataContract account) {
    this.owner = owner;
    this.tradeCode = tradeCode;
    this.row = row;
    this.creator = creator;
    this.account = account;
  }

  @Override
  public void handle(final Quote msg, final OrderManager orderMgr) {
    msg.setTradeCode(this.tradeCode);
    msg.setState(OrderState.PTA);
    msg.setReference(this.row.getRecord().getReference());
    msg.setIndicator('0');
    msg.getAttributes().setExecId(this.row.getExecId());
    msg.getAttributes().setSourceId(this.row.getRecord().getSource().getId());
    // Runs after every row field is set on the message.
    ClearingSupport.prepare(msg, this.creator, null, this.account, null);
    // Opening the dialog is queued through ErrorLog.invokeLater rather than done inside this
    // handler call.
    ErrorLog.invokeLater(new AwayPtaSendTask(this, msg));
  }
}
