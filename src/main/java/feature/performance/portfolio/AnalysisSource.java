package feature.performance.portfolio;

import elradex.RiskNavServices;

import jclient.MarketDataContract;

/**
 * The portfolio that an analysis of the performance services works on, named by the client that
 * asks for it.
 */
public interface AnalysisSource extends PortfolioProvider {

    RiskNavServices.IaClientId getClientId();

    /** The portfolio entry of the contract; null when the portfolio holds none. */
    PortfolioEntry getEntry(MarketDataContract contract);

    @Override
    default RiskNavServices.IaClientId getIaClientId() {
        return getClientId();
    }

    @Override
    default PortfolioEntry getPortfolioFor(MarketDataContract contract) {
        return getEntry(contract);
    }
}
