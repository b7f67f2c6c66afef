package feature.performance.portfolio;

import elradex.RiskNavServices;

import jclient.MarketDataContract;

import jutils.ChartLogWriter;

/**
 * Where an analysis of contracts takes their portfolio entries from, and under which client and
 * debug area it asks the analytics services.
 */
public interface PortfolioProvider {

    ChartLogWriter.DebugArea getDebugArea();

    RiskNavServices.IaClientId getIaClientId();

    /** The portfolio entry of the contract; null when the portfolio holds none. */
    PortfolioEntry getPortfolioFor(MarketDataContract contract);
}
