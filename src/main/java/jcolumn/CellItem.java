package jcolumn;

import jclient.ContractSpec;

/**
 * The item a cell shows: its contract.
 */
public interface CellItem {

	ContractSpec contract();
}
