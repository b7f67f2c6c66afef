package jcolumn;

import jclient.ContractFieldTag;

import jfix.Contract;

/**
 * Supplies the fields styled for a contract.
 */
public interface ContractFieldSource {

	Iterable<ContractFieldTag> tagsFor(Contract contract);
}
