package cybezo.financials;

import feature.company.fundamentals.data.insiderinst.InsiderInstitutionData;

import jclient.Contract2;

/**
 * Told when the ownership fundamentals of a contract start loading and when they are loaded: the
 * holders, or the text that stands for them (a message of the service, or that data is missing).
 */
public interface CompanyFinancialsListener {

  void onDataLoading();

  void onDataLoaded(Contract2 contract, InsiderInstitutionData holders);

  void onDataLoaded(Contract2 contract, String status);
}
