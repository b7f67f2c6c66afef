package feature.company.fundamentals;

import feature.company.fundamentals.types.FundamentalsType;

import jclient.ContractKey;

/**
 * Told of the fundamentals data that arrives for a subscribed contract and type, or of the message
 * the service sent instead. The on* methods are called by the data manager, the handle* methods do
 * the work.
 */
public interface FundamentalsListener {
  void onUpdate(ContractKey source, FundamentalsType type, FundamentalsData data);

  void onMessageUpdate(ContractKey source, FundamentalsType type, String message);

  void handleUpdate(ContractKey source, FundamentalsType type, FundamentalsData data);

  void handleMessage(ContractKey source, FundamentalsType type, String message);
}
