/*
 * Tells the contract editor to show only the ticker field, whatever security is passed in. The
 * returned list holds that single tag and cannot be modified.
 */
package feature.mutualfundcomparison;

import java.util.Collections;
import java.util.List;

import jclient.ContractFieldTag;

import jcolumn.ContractFieldProvider;

import jfix.SecurityInfo;

class TickerFieldProvider implements ContractFieldProvider {

	@Override
	public List<ContractFieldTag> getFields(SecurityInfo secInfo) {
		return Collections.singletonList(ContractFieldTag.CONTRACT_EDITOR_TICKER);
	}
}
