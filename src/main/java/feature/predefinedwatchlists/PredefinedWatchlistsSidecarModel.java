package feature.predefinedwatchlists;

import feature.sidecar.ListBaseSidecarWindow;
import feature.sidecar.SideCarModelBase;
import feature.watchlist.WatchlistEntity;
import feature.watchlist.WatchlistSidecarWindow;

import java.util.List;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.qx.QuoteMatrixTab;

/**
 * The predefined watchlists that the watchlist sidecar offers beside the user's own: choosing one
 * shows it in the quote matrix.
 */
public class PredefinedWatchlistsSidecarModel
        extends SideCarModelBase<ListBaseSidecarWindow<WatchlistEntity, Integer>, WatchlistEntity, Integer> {

    private final QuoteMatrixTab matrix;
    private final WatchlistSidecarWindow.Options mode;

    /** The owning account's NDC does not narrow the predefined watchlists, which all users share. */
    public PredefinedWatchlistsSidecarModel(QuoteMatrixTab matrix, String owningAccountNdc,
        WatchlistSidecarWindow.Options mode)
    {
        this.matrix = matrix;
        this.mode = mode;
    }

    private static PredefinedWatchlistStore store() {
        return PredefinedWatchlistsController.getInstance().getStore();
    }

    @Override
    public List<? extends WatchlistEntity> getItems() {
        return store().getWatchlists();
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public WatchlistEntity findItem(String name) {
        PredefinedWatchlist found = store().findByName(name);
        return found == PredefinedWatchlist.DEFAULT_INSTANCE ? null : found;
    }

    /** Shows the chosen predefined watchlist in the matrix. */
    @Override
    public void setSelected(WatchlistEntity item) {
        if (item instanceof PredefinedWatchlist) {
            PredefinedWatchlistsController.getInstance().showWatchlist(matrix.getContractPanel(), (PredefinedWatchlist) item);
        }
    }

    @Override
    public ActionTag getTitleTag() {
        return TimeTagLabels.PREDEFINED_WATCHLISTS;
    }

    @Override
    public Enum<?> getMode() {
        return mode;
    }
}
