/*
 * Scans an option-chain response for strike nodes whose contract ID equals the selected key. For
 * the first such node in each month, it sets request options for each supported type the node
 * carries and starts the loader. If the loader is incomplete afterwards, a no-derivatives message
 * is shown.
 */
package feature.derivatives;

import jfix.ChainNode;
import jfix.InstrumentDetails;
import jfix.OptionChain;

import jutils.Response;

class DerivativesSearchTask implements Runnable {
	final SelectionHandler parent;
	final Response result;

	DerivativesSearchTask(SelectionHandler parent, Response result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public void run() {
		final OptionChain optionChain = (OptionChain) result;
		final DerivativeLoader requests = new DerivativeLoader(parent.feature, parent.key, parent.context);
		for (final ChainNode month : optionChain.getNodes()) {
			for (final ChainNode strike : month.getChildChain().getNodes()) {
				final int underlyingContractId = strike.getContractId();
				if (underlyingContractId == parent.key.getContractId()) {
					for (final InstrumentDetails secType : DerivativeDispatcher.getSupportedTypes()) {
						if (strike.hasType(secType)) {
							requests.setRequestOptions(secType,
									strike.getDetails(),
										secType == InstrumentDetails.FOP ? strike.getUnderlyingDetail(): "");
						}
					}
					requests.startRequests();
					break;
				}
			}
		}

		if (!requests.isComplete()) {
			parent.context.showMessage("No derivatives found");
		}
	}
}
