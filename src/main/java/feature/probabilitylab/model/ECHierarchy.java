package feature.probabilitylab.model;

import elradex.RiskNavServices;

import feature.performance.portfolio.PortfolioEntry;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import jclient.MarketDataContract;

import jutils.ChartLogWriter;

/**
 * The exchange contracts of an analysis by conid, with their symbols, and where their portfolio
 * entries come from.
 */
public interface ECHierarchy {
    ChartLogWriter.DebugArea getDebugArea();

    RiskNavServices.IaClientId getIaClientId();

    /** The contracts by conid. */
    Map<Integer, MarketDataContract> getDirectHierarchy();

    /** The portfolio entry of the contract; null when there is none. */
    PortfolioEntry getPortfolioFor(MarketDataContract ec);

    Collection<MarketDataContract> getEcs();

    /** A copy of the contracts, which later changes of the hierarchy leave as it is. */
    Set<MarketDataContract> copyEcs();

    /** The symbol shown for the conid; null when it has none. */
    String getSymbol(Integer conid);

    /** The contract of the conid; null when it is not in the hierarchy. */
    MarketDataContract getEc(Integer conid);

    /** Works out the symbols of the contracts again. */
    void rebuildSymbols();
}
