package ia.portfolio;

import com.ib.jolt.util.Consumer;

import java.util.List;

import jclient.AppContext;

import jalrotor.PortfolioUpdateListener;

/**
 * Sends the positions of the account portfolio to a consumer each time the portfolio changes.
 */
public class PortfolioProvider {
    private PortfolioUpdateListener listener;

    public synchronized void subscribe(Consumer<List<PositionData>> consumer) {
        unsubscribe();
        listener = new PortfolioUpdateAdapter(this, consumer);
        AppContext.getInstance().getAccountManager().addUpdateListener(listener);
    }

    public synchronized void unsubscribe() {
        if (listener != null)
            AppContext.getInstance().getAccountManager().removeUpdateListener(listener);
        listener = null;
    }
}
