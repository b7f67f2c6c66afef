package portfolio.view;

import java.util.Observable;
import java.util.Observer;

/**
 * Refreshes the view when the portfolio configuration changes.
 */
class RefreshObserver implements Observer {
    final PortfolioViewPanel view;

    RefreshObserver(PortfolioViewPanel view) {
        this.view = view;
    }

    @Override
    public void update(Observable o, Object arg) {
        view.scheduleRefresh();
    }
}
