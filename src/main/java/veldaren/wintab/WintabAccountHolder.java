package veldaren.wintab;

import jclient.Contract2;

/**
 * Holds the contract of a window tab, and tells its listeners when it changes.
 */
public interface WintabAccountHolder extends ModelEventSource {

    Contract2 getContract();

    void setContract(Contract2 contract);

    boolean isValidContract(Contract2 contract);

    boolean isActive();
}
