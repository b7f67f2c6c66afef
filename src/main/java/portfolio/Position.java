package portfolio;

import jclient.Contract2;

/**
 * A position of an account: its contract and the quantity held.
 */
public interface Position {

    Contract2 getContract();

    int getConid();

    int getQuantity();

    /** The contract the position's contract derives from, or the contract itself. */
    Contract2 getUnderlying();

    boolean isCombo();
}
