package feature.predefinedwatchlists;

import jclient.AppContext;
import jclient.ClientServices;

import jutils.ErrorLog;

import trader.common.factory.FactoryBean;
import trader.qx.QuoteMatrixPage;

/**
 * The predefined watchlists of the session: their store, and showing one of them in a quote
 * matrix page. Once started, the controller is the client's "PredefinedWatchlistsMgr" component;
 * before that, the disabled controller answers.
 */
public class PredefinedWatchlistsController implements FactoryBean {

    /** The name of the component in the client's services. */
    public static final String NAME = "PredefinedWatchlistsMgr";

    private static final PredefinedWatchlistsController DISABLED = new DisabledWatchlistsController();

    private final PredefinedWatchlistStore store = new PredefinedWatchlistStore();

    /** The started controller, or the disabled one. */
    public static PredefinedWatchlistsController getInstance() {
        Object known = AppContext.getInstance().getServices().lookup(NAME);
        return known instanceof PredefinedWatchlistsController ? (PredefinedWatchlistsController) known : DISABLED;
    }

    /** Makes the controller the session's component. */
    public void start() {
        ClientServices services = AppContext.getInstance().getServices();
        services.register(NAME, this);
    }

    public PredefinedWatchlistStore getStore() {
        return store;
    }

    /**
     * Shows the watchlist in the page; a watchlist whose contracts are stale is shown once its
     * update arrives.
     */
    public void showWatchlist(QuoteMatrixPage matrix, PredefinedWatchlist watchlist) {
        if (!watchlist.isContractsStale()) {
            applyWatchlist(matrix, watchlist);
            return;
        }
        WatchlistUpdateListener listener = new WatchlistUpdateListener(this, matrix, watchlist);
        matrix.register(listener);
        store.addListener(listener);
    }

    static PredefinedWatchlistStore storeOf(PredefinedWatchlistsController owner) {
        return owner.getStore();
    }

    /** A watchlist that was waited for arrived in the store. */
    static void onWatchlistInserted(PredefinedWatchlistsController owner, PredefinedWatchlist watchlist) {
        ErrorLog.log("Predefined watchlist " + watchlist.getName() + " is available");
    }

    /** Shows the watchlist's name as the page's header and lays the page's rows out again. */
    static void applyWatchlist(QuoteMatrixPage page, PredefinedWatchlist watchlist) {
        page.setHeader(watchlist.getDisplayName());
        page.resetRows();
    }
}
