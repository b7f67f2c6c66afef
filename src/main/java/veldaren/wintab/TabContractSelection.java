package veldaren.wintab;

import jclient.Contract2;

/**
 * The selected contract of a window tab, which tabable parts listen to.
 */
public interface TabContractSelection {

    Contract2 getSpread();

    boolean isValidContract(Contract2 contract);

    void selectContract(Contract2 contract);

    void addListener(WintabTabable listener);

    void removeListener(WintabTabable listener);
}
