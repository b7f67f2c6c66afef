/*
 * Request handler that builds one OptionChainRequest per OptionChainKey to produce ChainData. It
 * passes null to the RequestHandler constructor and keeps the registry that created it.
 */
package feature.volatilitylab.base;

class KcChainFactory extends RequestHandler<OptionChainKey, ChainData> {
	final ChainRequestRegistry owner;

	KcChainFactory(ChainRequestRegistry owner) {
		super(null);
		this.owner = owner;
	}

	/**
	 * Each OptionChainKey gets a new OptionChainRequest.
	 */
	@Override
	AsyncResultCache<OptionChainKey, ChainData> createRequest(OptionChainKey request) {
		return new OptionChainRequest(request);
	}
}
