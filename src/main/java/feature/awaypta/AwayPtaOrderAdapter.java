/*
 * Exposes the clearing order held by an allocation dialog through the OrderSource interface. Each
 * getter fetches the order afresh through AwayPtaAllocationDialog.getOrder, so it reflects
 * whatever order the dialog holds at call time. The delegating getters throw a
 * NullPointerException if that order is null. The source always reports itself as not read-only.
 */
package feature.awaypta;

import feature.clearing.ClearingOrder;

import jclient.MarketDataContract;

import jfix.FixOrderState;

import trader.order.newfa.OrderSource;

class AwayPtaOrderAdapter implements OrderSource {
  final AwayPtaAllocationDialog owner;

  AwayPtaOrderAdapter(final AwayPtaAllocationDialog owner) {
    this.owner = owner;
  }

  @Override
  public char getSide() {
    return AwayPtaAllocationDialog.getOrder(this.owner).getSide();
  }

  @Override
  public MarketDataContract getContract() {
    return AwayPtaAllocationDialog.getOrder(this.owner).getContract();
  }

  @Override
  public ClearingOrder getOrder() {
    return AwayPtaAllocationDialog.getOrder(this.owner);
  }

  @Override
  public boolean isActive() {
    return AwayPtaAllocationDialog.getOrder(this.owner).isActive();
  }

  @Override
  public boolean isEditable() {
    return AwayPtaAllocationDialog.getOrder(this.owner).isEditable();
  }

  @Override
  public String getAccount() {
    return AwayPtaAllocationDialog.getOrder(this.owner).getAccount();
  }

  @Override
  public FixOrderState getFixState() {
    return AwayPtaAllocationDialog.getOrder(this.owner).getFixState();
  }

  @Override
  public boolean isReadOnly() {
    return false;
  }
}
