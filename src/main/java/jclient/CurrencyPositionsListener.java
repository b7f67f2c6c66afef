package jclient;

import jfix.CurrencyPositions;

/**
 * Takes the currency positions of accounts as the query for them proceeds.
 */
public interface CurrencyPositionsListener {
    void onCurrencyPositions(CurrencyPositions positions);

    void onProgress(int groupsDone, int groupsTotal);
}
