package feature.probabilitylab.positions;

import java.util.Map;
import java.util.Set;

import jclient.MarketDataContract;

/**
 * The positions that the accounts hold in a contract at one moment.
 */
public interface PositionData {
    /** The quantities held outside the selected account, by contract. */
    Map<MarketDataContract, Integer> getSecondaryCounts();

    /** The contracts that stand for accounts rather than instruments. */
    Set<MarketDataContract> getAccounts();
}
