package feature.volatilitylab.base;

import java.util.List;

import jclient.MarketDataContract;

import jalrotor.models.Callback;

import scanner.ScannerService;

/**
 * The option chains and option scans that the views of a volatility lab ask for; each is asked
 * for once and shared.
 */
class ChainRequestRegistry {
	final ScannerService scannerService;
	private final KcChainFactory chains = new KcChainFactory(this);
	private final OptionChainFactory scans = new OptionChainFactory(this);

	ChainRequestRegistry(ScannerService scannerService) {
		this.scannerService = scannerService;
	}

	/** The listener gets the options of the underlying for the expiry, YYYYMMDD. */
	void requestChain(MarketDataContract underlying, String expiry, Callback<ChainData> listener) {
		chains.request(new OptionChainKey(underlying, expiry), listener);
	}

	/** The listener gets the contracts that a scan finds for the underlying. */
	void requestScan(MarketDataContract underlying, Callback<List<MarketDataContract>> listener) {
		scans.request(underlying, listener);
	}
}
