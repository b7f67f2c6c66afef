/*
 * Receives search requests from the tab's symbol entry and passes the raw search string to
 * addSymbolOf on the comparison tab.
 */
package feature.mutualfundcomparison;

import veldaren.wintab.SearchListener;
import veldaren.wintab.TabContext;

/** This class implements the search-contracts callback. */
class MutualFundTabListener extends SearchListener {
	final MutualFundComparisonTab comparison;

	MutualFundTabListener(MutualFundComparisonTab comparison, TabContext model) {
		super(model);
		this.comparison = comparison;
	}

	@Override
	public void searchContracts(String searchString) {
		//Launch search
		MutualFundComparisonTab.addSymbolOf(comparison, searchString);
	}
}
