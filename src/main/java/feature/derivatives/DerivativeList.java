/*
 * Security-definition list of contract specs that takes its security type from its first element.
 */
package feature.derivatives;

import java.util.Collection;

import jfix.InstrumentDetails;

import elrelin.SecList;

public class DerivativeList extends SecList<ContractSpec> {

	public DerivativeList() {}

	public DerivativeList(Collection<ContractSpec> values) {
		super(values);
	}

	@Override
	public InstrumentDetails getSecType() {
		// An empty list has no element to read a type from, so it reports NONE.
		return size() == 0 ? InstrumentDetails.NONE : get(0).getSecType();
	}

	@Override
	public SecList<ContractSpec> newList() {
		return new DerivativeList();
	}

}
