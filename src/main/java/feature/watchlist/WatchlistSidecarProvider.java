/*
 * Sidecar controller for one quote matrix tab that builds the watchlist sidecar window when asked.
 * show opens the window beside a page, and createSidecar picks what the window lists from the
 * selection context.
 */
package feature.watchlist;

import java.awt.Window;

import pelbetec.selection.Context;

import jclient.page.PageSpec;

import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.TabSidecarController;

import jutils.ErrorLog;

import trader.qx.QuoteMatrixTab;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;

class WatchlistSidecarProvider extends TabSidecarController {
	final QuoteMatrixTab matrix;
	final int position;
	final Context context;
	final String name;
	final WatchlistManager manager;
	
	WatchlistSidecarProvider(WatchlistManager manager, final QuoteMatrixTab cell, final int tab, final Context ctx, final String key) {
		this.manager = manager;
		matrix = cell;
		position = tab;
		context = ctx;
		name = key;
	}

	@Override
	public SidecarWindow createSidecar(final Window parent) {
		// The predefined watchlist context lists predefined watchlists keyed by the stored name;
		// any other context lists the user's watchlists with ErrorLog.EMPTY as the key.
		final WatchlistSidecarWindow.Options lex = Context.PREDEFINED_WATCHLIST == context ? WatchlistSidecarWindow.Options.PREDEFINED : WatchlistSidecarWindow.Options.WATCHLISTS;
		final String key = Context.PREDEFINED_WATCHLIST == context ? name : ErrorLog.EMPTY;
		// The parent must be a MultiTabFrame, or this cast throws; the window is always built in
		// update mode.
		return WatchlistSidecarWindow.create((MultiTabFrame)parent, matrix, position, key, false, lex);
	}

	/**
	 * Opens the sidecar beside the page: the page when it is a tab's content, else the tab that
	 * the frame shows.
	 */
	void show(final SidecarType type, final MultiTabFrame parent, final PageSpec page) {
		// This uses the page when it is a TabContent, and otherwise the frame's selected tab.
		open(type, parent, page instanceof TabContent ? (TabContent) page : parent.getSelectedTab());
	}
}
