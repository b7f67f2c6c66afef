package cybezo.financials;

import feature.company.fundamentals.data.insiderinst.InsiderInstitutionData;

import jclient.MarketDataContract;

/**
 * Told when the ownership fundamentals of a contract start loading and when they are loaded: the
 * holders, or the text that stands for them (a message of the service, or that data is missing).
 */
public interface CompanyFinancialsListener {

  void onDataLoading();

  void onDataLoaded(MarketDataContract contract, InsiderInstitutionData holders);

  void onDataLoaded(MarketDataContract contract, String status);
}
