package feature.performance.portfolio;

import java.util.Collections;
import java.util.List;

import jclient.Contract;

/**
 * The performance of a portfolio: the contracts that may serve as its reference, the chosen
 * reference, and its calculator, whose listeners hear each event of the model.
 */
public class PortfolioPerformanceModel implements PortfolioTabHost {
    private final PortfolioCalculator calculator;
    private volatile List<Contract> referenceContracts = Collections.emptyList();
    private volatile Contract referenceContract;

    public PortfolioPerformanceModel(PortfolioCalculator calculator) {
        this.calculator = calculator;
    }


    /** The contracts that may serve as reference; empty until they are loaded. */
    @Override
    public List<Contract> getContracts() {
        return referenceContracts;
    }

    /** The chosen reference contract; null until one is chosen. */
    public Contract getReferenceContract() {
        return referenceContract;
    }

    @Override
    public void setReferenceContract(Contract contract) {
        referenceContract = contract;
        calculator.fireEvent(PortfolioPerformanceEvent.Type.REFERENCE_CONTRACT_SET);
    }

    @Override
    public void addListener(PerformanceListener listener) {
        calculator.addListener(listener);
    }

    @Override
    public void removeListener(PerformanceListener listener) {
        calculator.removeListener(listener);
    }

    static void setReferenceContracts(PortfolioPerformanceModel model, List<Contract> contracts) {
        model.referenceContracts = contracts;
    }

    static void fireEvent(PortfolioPerformanceModel model, PortfolioPerformanceEvent.Type type) {
        model.calculator.fireEvent(type);
    }
}
