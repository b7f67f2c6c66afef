package feature.volatilitylab.base;

import java.util.ArrayList;
import java.util.List;

import jclient.MarketDataContract;

import belvalio.ScannerContent;

import scanner.Contract;
import scanner.ScanParameterResponse;
import scanner.ScannerService;

/**
 * Scans for the contracts that go with an underlying and keeps at most a number of them.
 */
class ContractScanRequest extends AsyncResultCache<MarketDataContract, List<MarketDataContract>> {
	private final int maxRows;
	private final ScannerService service;
	private ScanResponseHandler handler;

	ContractScanRequest(MarketDataContract underlying, int maxRows, ScannerService service) {
		super(underlying);
		this.maxRows = maxRows;
		this.service = service;
	}

	@Override
	public void execute(MarketDataContract underlying) {
		ScannerContent content = new ScannerContent();
		content.setLocations(underlying.getExchange());
		content.setEnabled(true);
		content.setInternal(true);
		handler = new ScanResponseHandler(this, content, service);
		handler.start();
	}

	/**
	 * Without a scanner there is nothing to wait for: the request ends with no contracts.
	 */
	static void applyParameters(ContractScanRequest request, ScanParameterResponse response, ScannerContent content) {
		if (!response.isScannerAvailable() || !response.isScannerEnabled()) {
			request.complete(new ArrayList<MarketDataContract>());
		}
	}

	/** Ends the request with the first rows of the scan. */
	static void onResults(ContractScanRequest request, List<Contract> rows) {
		List<MarketDataContract> contracts = new ArrayList<MarketDataContract>();
		for (Contract row : rows) {
			if (contracts.size() == request.maxRows) {
				break;
			}
			contracts.add(MarketDataContract.forConid(row.getConid()));
		}
		request.complete(contracts);
	}
}
