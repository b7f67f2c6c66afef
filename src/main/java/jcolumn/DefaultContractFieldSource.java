package jcolumn;

import java.util.Arrays;

import jclient.ContractFieldTag;

import jfix.Contract;

/**
 * Styles every field of a contract.
 */
class DefaultContractFieldSource implements ContractFieldSource {

	@Override
	public Iterable<ContractFieldTag> tagsFor(Contract contract) {
		return Arrays.asList(ContractFieldTag.values());
	}
}
