/*
 * Scanner subscription tied to one ContractScanRequest. Parameter responses are applied to the
 * request and the scanner content, then passed to the base class. On completion, the scanned
 * contracts go to the request's onResults.
 */
package feature.volatilitylab.base;

import belvalio.ScannerContent;

import scanner.ScanCompletion;
import scanner.ScanParameterResponse;
import scanner.ScannerService;
import scanner.ScannerSubscription;

class ScanResponseHandler extends ScannerSubscription {
	final ContractScanRequest request;

	ScanResponseHandler(ContractScanRequest request, ScannerContent content, ScannerService hmds) {
		super(content, hmds);
		this.request = request;
	}
	 
	@Override
	public void onParameters(ScanParameterResponse response) {
		ContractScanRequest.applyParameters(request, response, getContent());
		// applyParameters runs before the base handler sees the same response.
		super.onParameters(response);
	}

	@Override
	public void onComplete(ScanCompletion completion) {
		// The base onComplete is not called. Only the contracts are forwarded.
		ContractScanRequest.onResults(request, completion.getContracts());
	}

}
