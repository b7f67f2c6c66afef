package jcolumn;

import jclient.MarketDataContract;

import trader.common.data.ContractReceiver;

/**
 * A forwarding listener which delegates all notifications to another listener.
 */
final class ForwardingDataListener implements ContractReceiver
{
  final feature.contracts.ContractConsumer delegate;

  ForwardingDataListener(feature.contracts.ContractConsumer delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public void onData(MarketDataContract contract)
  {
    // Each update is passed on as is; nothing is filtered or buffered.
    delegate.onData(contract);
  }
}
