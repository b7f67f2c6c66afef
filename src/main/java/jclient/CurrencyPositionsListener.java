package jclient;

import jfix.ItemLabelGenerator;

/**
 * Takes the currency positions of accounts as the query for them proceeds.
 */
public interface CurrencyPositionsListener {
    void onCurrencyPositions(ItemLabelGenerator positions);

    void onProgress(int groupsDone, int groupsTotal);
}
