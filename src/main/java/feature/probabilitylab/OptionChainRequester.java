/*
 * Builds an option chain request for a contract's symbol and exchange, with instrument details
 * mapped from its security type, and sends it through the app's security definition service. The
 * reply reaches the caller's callback through a ProbabilityLabCallback wrapper.
 */
package feature.probabilitylab;

import jclient.RequestContext;
import jclient.MarketDataContract;
import jclient.AppContext;

import jfix.OptionChainRequest;
import jfix.InstrumentDetails;

import jutils.ErrorLog;

import trader.option.logic.OptionTraderManager;

public class OptionChainRequester {

	private static AppContext getApp() {
		return AppContext.getInstance();
	}

	public static void requestOptionChain(MarketDataContract contract, RequestContext requestor, OptionChainCallback callback) {
		InstrumentDetails details = OptionTraderManager.mapSecType(contract.getSecType());
		// When the checks run, a security type that maps to nothing falls back to
		// InstrumentDetails.DEFAULT instead of leaving the details null.
		if (!ProbLabController.skipChecks) {
			if (details == null) {
				details = InstrumentDetails.DEFAULT;
			}
		}
		OptionChainRequest chainRequest = OptionChainRequest.create(contract.getSymbol(), details, contract.getExchange(), 0);
		ErrorLog.log("request option chain " + contract.getSymbol());
		getApp().getSecDefService().requestOptionChain(chainRequest, requestor, new ProbabilityLabCallback(callback));
	}

}
