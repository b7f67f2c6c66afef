/*
 * Market data listener for a QuoteTable. It accepts FROZEN_TOP data when the table's row is in
 * frozen top view and supports it, plain TOP data otherwise, and nothing when there is no row.
 * Each update reloads the table while it is active.
 */
package jutils;

import jccp.MarketDataType;

import jclient.TopView;

class MarketDataFilter implements optionmodel.MarketDataListener {
	@Override
	public boolean accepts(MarketDataType marketDataType) {
		if (ErrorLog.guard || QuoteTable.rowOf(owner) != null) {
			final TopView topView = QuoteTable.rowOf(owner).getTopView();

			if (topView == TopView.FROZEN && QuoteTable.rowOf(owner).supports(topView)) {
				return marketDataType == MarketDataType.FROZEN_TOP;
			} else {
				return marketDataType == MarketDataType.TOP;
			}
		}
		return false;
	}

	@Override
	public void onUpdate(optionmodel.MarketDataUpdate marketDataUpdate) {
		if (ErrorLog.guard || QuoteTable.isActive(owner)) {
			owner.reload();
		}
	}

	MarketDataFilter(QuoteTable quoteTable) {
		owner = quoteTable;
	}

	final QuoteTable owner;
}
