/*
 * Handles the reply to a company ticker lookup for one typed symbol. The first returned contract
 * that passes the comparable-security check is added to the comparison tab under that symbol. If
 * none passes, or the list is empty, the symbol input is cleared. Failures are only logged, and
 * the response and parent-window hooks do nothing.
 */
package feature.mutualfundcomparison;

import feature.company.CompanyTickerListener;

import java.awt.Window;
import java.util.Iterator;

import jclient.RequestHandle;
import jclient.TickerResponse;

import elrelin.SecDefList;
import elrelin.SecDef;

import jutils.ErrorLog;
import jutils.QueryResponse;

class CompanyTickerCallback implements CompanyTickerListener {
	final MutualFundComparisonTab comparison;

	final String symbol;

	CompanyTickerCallback(MutualFundComparisonTab comparison, String symbol) {
		super();
		this.comparison = comparison;
		this.symbol = symbol;
	}

	@Override
	public Window getParentWindow() {
		return null;
	}

	@Override
	public void setQueryResponse(QueryResponse response) {
	}

	@Override
	public void onContracts(RequestHandle subscription, SecDefList orders, TickerResponse response) {
		boolean found = false;
		if(orders.size() > 0) {
			Iterator iterator = orders.iterator();
			while(iterator.hasNext()) {
				SecDef secDef = (SecDef)iterator.next();
				if(MutualFundComparisonTab.isComparableSecurity(secDef) == false) {
					continue;
				}
				
				// Only one contract is added, because the loop breaks right after the first match.
				MutualFundComparisonTab.addSecurityOf(comparison, secDef, symbol);
				found = true;
				break;
			}
		}

		if(found == false) {
			comparison.clearSymbolInput();
		}
	}

	@Override
	public void onError(Object error, String message) {
		ErrorLog.warn("Mutual Funds/ETFs CompanyTicker request by symbol=%s failed:%s",
				symbol, message);
		
	}
}
