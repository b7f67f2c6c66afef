package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;

import ia.ref.ReferenceDataService;
import ia.var.CovarianceStore;

import java.util.Collection;
import java.util.Set;

import jalvatra.api.JalvaTraITF;
import jalvatra.api.RiskPositionObserverITF;

import belvalio.AnalyticsSettings;

/**
 * The risk analytics engine as the portfolio analysis sees it: portfolios, reference contracts,
 * covariances and rates, and the observers of risk positions.
 */
public interface JalvaTra extends JalvaTraITF {

    void addRiskPositionObserver(RiskPositionObserverITF observer);

    /** Starts feeding risk data to the observers. */
    void start();

    /** The portfolio of the name, created empty when there is none. */
    RiskPortfolio getPortfolio(String name);

    /** Makes the reference contract the benchmark of the portfolio contract. */
    void setReferenceContractID(ContractID reference, ContractID portfolio);

    /** Null while the covariances are not available. */
    CovarianceStore getCovarianceStore();

    ReferenceDataService getRateService();

    AnalyticsSettings getSettings();

    /** The contracts are no longer needed by the caller that registered them. */
    void unregister(Set<ContractID> ids);

    /** Drops the risk data of the contracts. */
    void release(Collection<ContractID> ids);
}
