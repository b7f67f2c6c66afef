package jcolumn.model;

import jclient.ClientContext;
import jclient.Contract;

/**
 * Extracts the contract of a row that a column computes its value from.
 */
public interface ContractExtractor extends ContractColumn {

	Contract extractContract(ClientContext row);
}
