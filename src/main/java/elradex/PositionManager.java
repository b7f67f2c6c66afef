package elradex;

import java.util.Collections;

import jclient.Account;
import jclient.AppContext;

import jalrotor.PortfolioType;

/**
 * Puts positions into the portfolios of the analysis windows. The reference position that a new
 * portfolio starts from is the portfolio of the positions held here, for the session's account.
 */
public class PositionManager {

    /** The portfolio of the positions held here. */
    public PositionSorter getReferencePosition() {
        return PortfolioType.IB.portfolio();
    }

    /** The reference position shows the positions of the session's account again. */
    public void refresh() {
        Account account = AppContext.getInstance().getAccount();
        getReferencePosition().setAccounts(account == null
                ? Collections.<String>emptySet() : Collections.singleton(account.getId()));
    }

    /** Adds the position to the portfolio; a position scaled to nothing by either factor adds nothing. */
    public void addPosition(PositionSorter position, PortfolioData data, float xValue, float yValue) {
        if (data != null && xValue != 0 && yValue != 0) {
            data.addPosition(position);
        }
    }
}
