package feature.watchlist;

import feature.configure.plugins.custom.panel.PanelRepainter;

import java.util.Iterator;
import java.util.List;

import jcolumn.BaseColumnSpec;
import jcolumn.Layout;

import jutils.ErrorLog;

import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;

import trader.qx.QuoteMatrixContent;
import trader.qx.WatchlistEntries;
import trader.tab.FramedPage;

/**
 * This is the MODEL CHANGE LISTENER for the Watchlist class.  Whenever changes are detected in the Watchlist DB, handlers are fired
 *
 */

public class WatchlistActionHandler implements DatabaseListener<WatchlistEntity> {

	private WatchlistActionHandler() {
	}

	WatchlistActionHandler(NameUniquenessValidator validator) {
		this();
	}

	@Override
	public void onChange(DatabaseChangeEvent<WatchlistEntity> event) {
		// Event types other than ADDED, UPDATED and REMOVED are ignored.
		switch (event.getType()) {
		case ADDED:
			refreshPanel(event);
			break;
		case UPDATED:
			updateWatchlist(event);
			break;
		case REMOVED:
			removeWatchlist(event);
			break;
		}
	}

	/**
	 * Tab and layout work from every handler goes through ErrorLog.runOnEventThread rather than
	 * running inside onChange.
	 */
	private static void runLater(Runnable r) {
		ErrorLog.runOnEventThread(r);
	}

	public void refreshPanel(DatabaseChangeEvent<WatchlistEntity> event) {
		PanelRepainter.refresh();

	}

	
	/**
	 * Pushes the watchlist to the tabs of its entries that did not raise the change
	 * and detaches the comparison layout when the comparison was modified.
	 * @param event
	 */
	public void updateWatchlist(DatabaseChangeEvent<WatchlistEntity> event) {
		
		boolean refreshAccountPanel = false;	
		
		Watchlist theWatchlist = (Watchlist) event.getItem();
		
		List<FramedPage> itemsList = WatchlistEntries.forWatchlist(theWatchlist);
		
		// When no tab shows this watchlist, the method returns before the comparison checks, so a
		// modified comparison neither detaches its layout nor refreshes the panel.
		if (itemsList.isEmpty()) {
			return;
		}

		QuoteMatrixContent theContent = theWatchlist.getContent();
		
		ChartComparison theChartComparison = (ChartComparison) event.getProperty("comparison");

		for (Iterator<FramedPage> it = itemsList.iterator(); it.hasNext();) {
			FramedPage currentEntry = it.next();
			// The page that raised the change is skipped; only the other tabs get the content
			// pushed.
			if (!event.isSource(currentEntry.getPage())) {
				runLater(new MatrixUpdateTask(this, currentEntry, theContent, theWatchlist));
			}
		}
		
		// Detaching needs a modified comparison that names a layout. The panel refresh below needs
		// only the modification.
		if (theChartComparison.isModified()) {
			if (theChartComparison.getLayoutName() != null) {
				runLater(new ComparisonLayoutTask(this, theChartComparison));
			}
		}

		if (theChartComparison.isModified()) {
			refreshAccountPanel = true;
		}

		if (refreshAccountPanel) {
			PanelRepainter.refresh();
		}

	}


	public void removeWatchlist(DatabaseChangeEvent<WatchlistEntity> event) {
		final Watchlist theWatchlist = (Watchlist) event.getItem();
		
		runLater(new WatchlistRemoveTask(this, theWatchlist));
		
	}

	/** Removes a layout unless it is a preset or a base layout. */
	private void removeLayout(Layout plt) {
		// Preset and base layouts are always kept; only other layouts are removed from the
		// manager.
		if (LayoutTracker.context().getPresetLayouts().contains(plt)) {
			return;
		}
		if (BaseColumnSpec.isBaseLayout(plt)) {
			return;
		}
		LayoutTracker.context().getLayoutMgr().remove(plt);
	}

	/**
	 * Static bridge that lets the task classes reach the private removeLayout.
	 */
	static void detachLayout(WatchlistActionHandler handler, Layout layout) {
		handler.removeLayout(layout);
	}

}
