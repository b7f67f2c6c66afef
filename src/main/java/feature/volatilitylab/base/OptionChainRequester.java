/*
 * Asynchronous lookup of an underlying's option chain. request builds a security-definition
 * request from the contract's symbol, mapped instrument type and exchange, then logs it and sends
 * it through the application context. The reply arrives later in OptionChainCallback, which
 * forwards the items to the given callback, so request returns without a result.
 */
package feature.volatilitylab.base;

import jclient.AppContext;
import jclient.MarketDataContract;

import jalrotor.models.Callback;

import jfix.InstrumentDetails;
import jfix.SecDefRequest;

import elrelin.SecDefList;

import jutils.AsyncFunction;
import jutils.ErrorLog;

import trader.option.logic.OptionTraderManager;

public class OptionChainRequester implements AsyncFunction<MarketDataContract, SecDefList> {

	private static AppContext getApp() {
		return AppContext.getInstance();
	}

	@Override
	public void request(MarketDataContract contract, Callback<SecDefList> listener) {
		// Security types that OptionTraderManager cannot map fall back to STOCK, so a request is
		// still made.
		InstrumentDetails instrumentType = OptionTraderManager.mapSecType(contract.getSecType());
		if (instrumentType == null) {
			instrumentType = InstrumentDetails.STOCK;
		}
		SecDefRequest request = SecDefRequest.create(contract.getSymbol(),
				instrumentType,
				contract.getExchange(), 0);
		ErrorLog.log("request option chain " + contract.getSymbol());
		// The second argument is null. The callback wraps this requester, the contract and the
		// listener.
		getApp().requestSecDefs(request, null, new OptionChainCallback(this, contract, listener));
	}
	
}
