package feature.volatilitylab.base;

import java.util.List;

import jclient.Contract2;

class OptionChainFactory extends RequestHandler<Contract2, List<Contract2>> {
	final ChainRequestRegistry owner;

	OptionChainFactory(ChainRequestRegistry owner) {
		super(null);
		this.owner = owner;
	}

	/**
	 * Each contract gets a new ContractScanRequest using the owner's scanner service.
	 */
	@Override
	AsyncResultCache<Contract2, List<Contract2>> createRequest(Contract2 request) {
		return new ContractScanRequest(request, 5, owner.scannerService);
	}
}
