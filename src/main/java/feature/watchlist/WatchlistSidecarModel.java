package feature.watchlist;

import java.util.List;

import feature.sidecar.ListBaseSidecarWindow;
import feature.sidecar.SideCarModelBase;

import trader.qx.QuoteMatrixTab;

/**
 * The watchlists that the sidecar of a quote matrix offers: choosing one shows it in the matrix.
 */
public class WatchlistSidecarModel
        extends SideCarModelBase<ListBaseSidecarWindow<WatchlistEntity, Integer>, WatchlistEntity, Integer> {
    private final QuoteMatrixTab matrix;
    private final int position;
    private final WatchlistSidecarWindow.Options mode;

    public WatchlistSidecarModel(QuoteMatrixTab matrix, int position, WatchlistSidecarWindow.Options mode) {
        this.matrix = matrix;
        this.position = position;
        this.mode = mode;
    }

    private static LayoutTracker tracker() {
        return WatchlistManager.getInstance().getLayoutTracker();
    }

    @Override
    public List<? extends WatchlistEntity> getItems() {
        return tracker().getWatchlists();
    }

    @Override
    public WatchlistEntity findItem(String name) {
        return tracker().find(name);
    }

    /**
     * Shows the chosen watchlist in the matrix.
     */
    @Override
    public void setSelected(WatchlistEntity item) {
        if (item instanceof Watchlist) {
            Watchlist watchlist = (Watchlist) item;
            matrix.addWatchlist(watchlist.getContent(), watchlist);
        }
    }

    /**
     * The watchlist that the matrix shows at the sidecar's position: the one whose content its page
     * holds.
     */
    @Override
    public WatchlistEntity getSelected() {
        for (Watchlist watchlist : tracker().getWatchlists()) {
            if (watchlist.getContent() == matrix.getContractPanel().getContent()) {
                return watchlist;
            }
        }
        return null;
    }

    @Override
    public Enum<?> getMode() {
        return mode;
    }
}
