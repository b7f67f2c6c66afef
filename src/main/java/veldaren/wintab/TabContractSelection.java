package veldaren.wintab;

import jclient.MarketDataContract;

/**
 * The selected contract of a window tab, which tabable parts listen to.
 */
public interface TabContractSelection {

    MarketDataContract getSpread();

    boolean isValidContract(MarketDataContract contract);

    void selectContract(MarketDataContract contract);

    void addListener(WintabTabable listener);

    void removeListener(WintabTabable listener);
}
