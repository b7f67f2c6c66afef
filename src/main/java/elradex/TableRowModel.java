package elradex;

import com.ib.jolt.ref.interest.Currency;

import ia.jalvatra.JalvaTra;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalvatra.api.RiskPortfolioDescriptors.ExposureFeeMap;

/**
 * The risk model of one portfolio, or of one account of a portfolio: the portfolio of the risk
 * engine that values it, the exposure fees charged to it, and how its risk is calculated.
 */
public class TableRowModel {
    private final Portfolio m_portfolio;
    private final ExposureFees m_exposureFees = new ExposureFees();
    private volatile int m_confidenceIndex;
    private volatile boolean m_modelCalculationActivated;

    public TableRowModel(PortfolioKey key, JalvaTra jalvaTra, PortfolioAnalysisController controller) {
        this(key.getType().portfolio().getName(), jalvaTra, controller);
    }

    /** The model of the portfolio of the name in the risk engine. */
    TableRowModel(String name, JalvaTra jalvaTra, PortfolioAnalysisController controller) {
        m_portfolio = new Portfolio(jalvaTra.getPortfolio(name));
    }

    public Portfolio getPortfolio() {
        return m_portfolio;
    }

    public ExposureFees exposureFees() {
        return m_exposureFees;
    }

    /** The index of the confidence level at which value at risk is shown. */
    public void setConfidenceIndex(int index) {
        m_confidenceIndex = index;
    }

    public void setModelCalculationActivated(boolean calculationActivated) {
        m_modelCalculationActivated = calculationActivated;
    }

    /** Stops the model: its fees are dropped. */
    public void shutdown() {
        m_exposureFees.m_fees.clear();
    }

    /**
     * The exposure fees charged to the account, by currency; each update replaces the earlier
     * fees.
     */
    public static class ExposureFees {
        private final Map<Currency, Double> m_fees = new ConcurrentHashMap<Currency, Double>();

        public void update(ExposureFeeMap fees) {
            m_fees.clear();
            if (fees != null) {
                m_fees.putAll(fees);
            }
        }
    }
}
