/*
 * Refreshes a quote details cell panel. It updates the panel's items and clears and rebuilds its
 * display. It then picks one of three show states from two checks: whether any quote details
 * column has data for the model, and whether free data is available for the current contract.
 * Finally it invalidates and repaints the model's cells.
 */
package trader.quotedetails;

import feature.performance.detailswindow.PortfolioDetailsContent;

import jclient.TickerRecord;

import jcolumn.Column;
import jcolumn.TickerColumns;
import jcolumn.quotedetails.QuoteDetailsColumn;

class DetailsRefresher implements Runnable {
	DetailsRefresher(final QuoteDetailsCellPanel x) {
		m_parent = x;
	}
	
	@Override
	public void run() {
		QuoteDetailsCellPanel.updateItems(m_parent);

		QuoteDetailsCellPanel.displayOf(m_parent).clear();
		QuoteDetailsCellPanel.displayOf(m_parent).rebuild();

		boolean	showData = false;
		final TickerColumns	columns = m_parent.columns();
		// Scans from the last column to the first and stops at the first quote details column that
		// reports data; columns of other types leave showData as it was.
		columns_loop:
		for ( int i = columns.size() - 1; i >= 0; --i) {
			final Column col = columns.get( i);
			if ( col instanceof QuoteDetailsColumn) {
				QuoteDetailsColumn	qdc = (QuoteDetailsColumn) col;
				showData = qdc.hasData( QuoteDetailsCellPanel.modelOf(m_parent) );
			} 
			if ( showData) {
				break columns_loop;
			}
		}
		TickerRecord ste = QuoteDetailsCellPanel.modelOf(m_parent).tickerFor(QuoteDetailsCellPanel.modelOf(m_parent).currentContract() );
		// Without a ticker record for the current contract, the show state and the cells are left
		// untouched.
		if ( (ste == null) ) {
			return;
		} 
		// no free data: access not allowed, restricted, not granted and not shown in a portfolio window
		boolean noFreeData = !ste.isAllowed( QuoteDetailsCellPanel.modelOf(m_parent).requiredAccess() );
		noFreeData = noFreeData && QuoteDetailsCellPanel.sessionOf(m_parent).isRestricted();
		noFreeData = noFreeData && !QuoteDetailsCellPanel.sessionOf(m_parent).permissions().isGranted();
		noFreeData = noFreeData && !(QuoteDetailsCellPanel.windowOf(m_parent).content() instanceof PortfolioDetailsContent);
		
		// The NA panel is shown when no column has data; otherwise the state is data or the
		// no-free-data notice, depending on noFreeData.
		if ( !showData) {
			QuoteDetailsCellPanel.setShowState(m_parent, QuoteDetailsCellView.ShowState.SHOW_NA_PANEL);
			QuoteDetailsCellPanel.modelOf(m_parent).invalidateCells();
			QuoteDetailsCellPanel.modelOf(m_parent).repaintCells();
		} else {
			if ( !noFreeData) {
				QuoteDetailsCellPanel.setShowState(m_parent, QuoteDetailsCellView.ShowState.SHOW_DATA);
			} else {
				QuoteDetailsCellPanel.setShowState(m_parent, QuoteDetailsCellView.ShowState.SHOW_NO_FREE_DATA_AVAILABLE);
			}
			QuoteDetailsCellPanel.modelOf(m_parent).invalidateCells();
			QuoteDetailsCellPanel.modelOf(m_parent).repaintCells();
		}
	}


	final QuoteDetailsCellPanel m_parent;

}
