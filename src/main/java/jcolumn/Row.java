package jcolumn;

import jclient.Contract2;

/**
 * A row as the decorators of a contract cell see it.
 */
public interface Row extends ContractContext {

	Contract2 contract();

	Contract2 getContract();
}
