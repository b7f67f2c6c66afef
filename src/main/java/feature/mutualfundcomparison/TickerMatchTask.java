/*
 * Checks a resolved contract against the ticker the user typed. If the contract is comparable and
 * its symbol matches the ticker ignoring case, for example abc against ABC, search parameters
 * built from it are added to the tab's model. Otherwise the symbol input is cleared.
 */
package feature.mutualfundcomparison;

import elrelin.SecDef;

class TickerMatchTask implements Runnable {
	final MutualFundComparisonTab comparison;
	final SecDef secDef;
	final String ticker;

	TickerMatchTask(MutualFundComparisonTab comparison, SecDef secDef, String ticker) {
		super();
		this.comparison = comparison;
		this.secDef = secDef;
		this.ticker = ticker;
	}

	@Override
	public void run() {
		if(MutualFundComparisonTab.isComparableSecurity(secDef) == false) {
			comparison.clearSymbolInput();
			return;
		}
		
		if(secDef.getSymbol().equalsIgnoreCase(ticker) == false) {
			comparison.clearSymbolInput();
			return;	
		}	
		
		comparison.getModel().getEventSource().addSearchParams(
				MutualFundComparisonTab.getSession().getSearchParamsFactory().create(secDef));
	}

}
