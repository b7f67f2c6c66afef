/*
 * Request handler that answers each underlying contract with a list of contracts. It does this by
 * starting a ContractScanRequest on the owning registry's scanner service.
 */
package feature.volatilitylab.base;

import java.util.List;

import jclient.MarketDataContract;

class OptionChainFactory extends RequestHandler<MarketDataContract, List<MarketDataContract>> {
	final ChainRequestRegistry owner;

	OptionChainFactory(ChainRequestRegistry owner) {
		super(null);
		this.owner = owner;
	}

	@Override
	AsyncResultCache<MarketDataContract, List<MarketDataContract>> createRequest(MarketDataContract request) {
		// The registry's scannerService is read at each request, not captured in the constructor.
		return new ContractScanRequest(request, 5, owner.scannerService);
	}
}
