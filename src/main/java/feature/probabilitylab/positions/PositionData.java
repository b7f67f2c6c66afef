package feature.probabilitylab.positions;

import java.util.Map;
import java.util.Set;

import jclient.Contract2;

/**
 * The positions that the accounts hold in a contract at one moment.
 */
public interface PositionData {
    /** The quantities held outside the selected account, by contract. */
    Map<Contract2, Integer> getSecondaryCounts();

    /** The contracts that stand for accounts rather than instruments. */
    Set<Contract2> getAccounts();
}
