package feature.performance.portfolio;

import java.util.Set;

import jclient.Contract;

/**
 * A session of the performance services: the contracts of its portfolio, the reference contract
 * that their beta is taken against, and what it is told while the beta is requested.
 */
public interface PerformanceSession {

    int getId();

    boolean hasPortfolio();

    Set<? extends Contract> getContracts();

    /** The reference contract that the session asks for. */
    Contract getReferenceContract();

    /** The reference contract whose data the session has loaded; beta is asked only once it is the one asked for. */
    Contract getLoadedReferenceContract();

    /** The beta of the last round is no longer valid. */
    void clearBeta();

    /** The beta of the contracts was requested. */
    void onBetaRequested();

    /** The beta of the contracts arrived, but for the failed ones. */
    void onBetaArrived(Set<Contract> failed);
}
