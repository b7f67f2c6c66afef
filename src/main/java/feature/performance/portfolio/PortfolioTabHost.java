package feature.performance.portfolio;

import java.util.List;

import jclient.Contract;

/**
 * The portfolio that a performance view works on: its contracts, the listeners of its events and
 * the reference contract that its performance is measured against.
 */
public interface PortfolioTabHost {

    /** The contracts of the portfolio; empty while it has not loaded. */
    List<Contract> getContracts();

    void addListener(PerformanceListener listener);

    void removeListener(PerformanceListener listener);

    /** Makes the contract the reference of the portfolio's performance. */
    void setReferenceContract(Contract contract);
}
