package portfolio.view;

import java.util.Set;

import jalrotor.models.AccountSetListener;

import jutils.ErrorLog;

/**
 * When the partitions of an account change, the view picks its page again.
 */
class PartitionPageNavigator implements AccountSetListener {
    final PortfolioViewPanel view;

    PartitionPageNavigator(PortfolioViewPanel view) {
        this.view = view;
    }

    @Override
    public void apply(String accountName, Set<String> names) {
        ErrorLog.execute(new ViewTypeChangeTask(view));
    }
}
