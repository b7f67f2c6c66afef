/*
 * Handles the reply to a security definition request for one symbol and instrument type. The first
 * returned definition that passes the comparable-security check is added to the comparison tab. If
 * none passes, the request counts as rejected and is logged. On rejection or on error, the
 * optional runnable is run. A rejection with no runnable clears the symbol input instead, and an
 * error is also shown in a dialog for the tab's session.
 */
package feature.mutualfundcomparison;

import java.util.Iterator;

import jclient.ErrorCallback;
import jclient.SecDefProcessor;
import jclient.ErrorDialogs;

import jfix.InstrumentDetails;

import elrelin.SecDefList;
import elrelin.ProcessEvent;
import elrelin.SecDef;

import jutils.ErrorLog;

final class SecDefRequestCallback implements SecDefProcessor, ErrorCallback {
	final MutualFundComparisonTab comparison;
	private final String symbol;
	private final InstrumentDetails secType;
	private final Runnable onSuccess;
	
	SecDefRequestCallback(
			MutualFundComparisonTab owner
			, String symbol
			, Runnable onSuccess
			, InstrumentDetails secType) {
		super();
		
		this.comparison = owner;
		this.symbol = symbol;
		this.onSuccess = onSuccess;
		this.secType = secType;
	}

	@Override
	public void process(ProcessEvent ce) {
		SecDefList order = ce.getSecDefs();

		boolean found = false;
		// An empty list skips the loop and goes straight to rejection.
		if(order.size() > 0) {
			Iterator iterator = order.iterator();
			while(iterator.hasNext()) {
				SecDef secDef = (SecDef)iterator.next();
				if(MutualFundComparisonTab.isComparableSecurity(secDef) == false) {
					continue;
				}
				
				MutualFundComparisonTab.addSecurityOf(comparison, secDef, symbol);
				found = true;
				break;
			}
		}
		
		if(found == false) {
			onReject();
		}
	}
	
	private void onReject() {		
		// When a runnable is supplied, it takes the place of clearing the input.
		if(onSuccess != null) {
			onSuccess.run();	
		} else {
			comparison.clearSymbolInput();
		}
		
		ErrorLog.warn("fund secdef request by secType=%s & symbol=%s rejected."
				, secType, symbol);		
	}

	@Override
	public void onError(String error) {
		// Unlike a rejection, an error never clears the input, whether or not a runnable was
		// given.
		if(onSuccess != null) {
			onSuccess.run();	
		}
		
		ErrorDialogs.showError(MutualFundComparisonTab.getSessionOf(comparison), error);
	}
}
