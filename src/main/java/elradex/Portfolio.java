package elradex;

import ia.jalvatra.RiskPortfolio;

import jxmlable.DontObfuscate;

/**
 * A portfolio as a risk model holds it: the portfolio of the risk engine that values it.
 */
public class Portfolio {

    /**
     * Three statuses; ordinal() follows the order EMPTY, STARTED, FINISHED.
     */
    enum Status {
        EMPTY,    
        STARTED,
        FINISHED,    
        }

    static class ModelRequestStatus {

        /**
         * Model request states; name() returns these spellings exactly, including RESPONSED.
         */
        enum State implements DontObfuscate {
                NEW,
                QUERYING,
                NO_REQUIRED,
                RESPONSED,
            }
    }

    private final RiskPortfolio m_riskPortfolio;

    public Portfolio(RiskPortfolio riskPortfolio) {
        m_riskPortfolio = riskPortfolio;
    }

    public RiskPortfolio getRiskPortfolio() {
        return m_riskPortfolio;
    }
}
