package portfolio.view;

import jalrotor.AccountChangeEvent;
import jalrotor.AccountEvent;
import jalrotor.AccountListener;

/**
 * Reloads the portfolio view for the account that became current.
 */
class AccountResetListener implements AccountListener {
    final PortfolioViewPanel view;

    AccountResetListener(PortfolioViewPanel view) {
        this.view = view;
    }

    @Override
    public void accountChanged(AccountEvent event) {
        if (event != null) {
            view.onAccountChanged(new AccountChangeEvent(event.getSpec()), false);
        }
    }
}
