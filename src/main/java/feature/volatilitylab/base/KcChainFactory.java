package feature.volatilitylab.base;

class KcChainFactory extends RequestHandler<SeparatorLabel, ChainData> {
	final ChainRequestRegistry owner;

	KcChainFactory(ChainRequestRegistry owner) {
		super(null);
		this.owner = owner;
	}

	/**
	 * Each SeparatorLabel gets a new OptionChainRequest.
	 */
	@Override
	AsyncResultCache<SeparatorLabel, ChainData> createRequest(SeparatorLabel request) {
		return new OptionChainRequest(request);
	}
}
