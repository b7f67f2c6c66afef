package feature.company;

import java.awt.Window;

import jclient.RequestHandle;
import jclient.TickerResponse;

import elrelin.SecDefList;

import jutils.QueryResponse;

/**
 * Receives the contracts that a company ticker lookup found, or its error.
 */
public interface CompanyTickerListener {
  /**
   * The window that dialogs of the lookup belong to; null for none.
   */
  Window getParentWindow();

  void setQueryResponse(QueryResponse response);

  void onContracts(RequestHandle subscription, SecDefList orders, TickerResponse response);

  void onError(Object error, String message);
}
