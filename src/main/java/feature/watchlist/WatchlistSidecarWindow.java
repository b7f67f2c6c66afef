/*
 * Sidecar window that lists watchlists for one quote matrix tab and is built through create, which
 * chooses its models from a feature flag. The watchlist model always sits at index 0, and the
 * predefined model takes index 1 only when predefined watchlists are enabled. The mode flag picks
 * creation or update mode; in creation mode it also queues a later refresh of the tab's page
 * model.
 */
package feature.watchlist;

import feature.predefinedwatchlists.PredefinedWatchlistsSidecarModel;
import feature.sidecar.ListBaseSidecarWindow;
import feature.sidecar.ListBaseSidecarWindow.Option;
import feature.sidecar.SideCarModel;

import jclient.AppContext;

import jutils.ErrorLog;

import trader.qx.QuoteMatrixTab;
import trader.tab.MultiTabFrame;

public class WatchlistSidecarWindow extends ListBaseSidecarWindow<WatchlistEntity, Integer> {
	/**
	 * What the sidecar lists: the user's watchlists, or the predefined ones.
	 */
	public enum Options {
		WATCHLISTS, PREDEFINED
	}

	private final QuoteMatrixTab matrix;
	
	public QuoteMatrixTab getMatrix() {
		return matrix;
	}
	
	public static WatchlistManager getWatchlistManager() {
		return WatchlistManager.getInstance();
		
	}
	
	/**
	 * owningAccountNdc reaches only the predefined model, and hasNDCContext becomes the
	 * creation-mode flag.
	 */
	public static WatchlistSidecarWindow create(MultiTabFrame window, QuoteMatrixTab matrix, int position, String owningAccountNdc, boolean hasNDCContext, WatchlistSidecarWindow.Options context) {
		SideCarModel<ListBaseSidecarWindow<WatchlistEntity,Integer>, WatchlistEntity, Integer>[] models = null;
        boolean editorEnabled = AppContext.getInstance().getFeatures().isPredefinedWatchlistsEnabled();
		if (editorEnabled) {
			models = new SideCarModel[2];
			models[1] = new PredefinedWatchlistsSidecarModel(matrix, owningAccountNdc, context);
		}
		else {
			models = new SideCarModel[1];
		}
		
		// Slot 0 is filled after the branch, so both array sizes get the watchlist model.
		models[0] = new WatchlistSidecarModel(matrix, position, context);
		return new WatchlistSidecarWindow(window, matrix, hasNDCContext, models);	
	}
	
	private WatchlistSidecarWindow(MultiTabFrame window, QuoteMatrixTab matrix, boolean addMode, SideCarModel<ListBaseSidecarWindow<WatchlistEntity,Integer>, WatchlistEntity, Integer>[] models){
		super(window, null, models, addMode ? ListBaseSidecarWindow.Option.CREATION_MODE : ListBaseSidecarWindow.Option.UPDATE_MODE );
		this.matrix = matrix;
		refresh();
		// In creation mode the page model is refreshed once more on a later event-thread turn,
		// after the immediate refresh above.
		if (addMode) ErrorLog.invokeLater(new SidecarRefreshTask(this)); 
	}

	static QuoteMatrixTab matrixOf(WatchlistSidecarWindow window) {
		return window.matrix;
	}

}
