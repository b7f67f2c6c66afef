package feature.watchlist;

import java.awt.Window;

import pelbetec.selection.Context;

import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.TabSidecarController;

import jutils.ErrorLog;

import trader.qx.QuoteMatrixTab;
import trader.tab.MultiTabFrame;

/**
 * The position is handed to the watchlist sidecar model, and the name serves as the key in
 * predefined context only.
 */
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
		// The PREDEFINED_WATCHLIST context gets PREDEFINED options and passes its name on as the
		// key. Every other context gets WATCHLISTS options and the ErrorLog.EMPTY key.
		final WatchlistSidecarWindow.Options lex = Context.PREDEFINED_WATCHLIST == context ? WatchlistSidecarWindow.Options.PREDEFINED : WatchlistSidecarWindow.Options.WATCHLISTS;
		final String key = Context.PREDEFINED_WATCHLIST == context ? name : ErrorLog.EMPTY;
		// The parent must be a MultiTabFrame. Passing false always opens the window in update
		// mode.
		return WatchlistSidecarWindow.create((MultiTabFrame)parent, matrix, position, key, false, lex);
	}
}
