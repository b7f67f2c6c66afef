package feature.probabilitylab.model;

import elradex.RiskNavServices;

import feature.performance.portfolio.PortfolioEntry;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import jclient.Contract2;

import jutils.ChartLogWriter;

/**
 * The exchange contracts of an analysis by conid, with their symbols, and where their portfolio
 * entries come from.
 */
public interface ECHierarchy {
    ChartLogWriter.DebugArea getDebugArea();

    RiskNavServices.IaClientId getIaClientId();

    /** The contracts by conid. */
    Map<Integer, Contract2> getDirectHierarchy();

    /** The portfolio entry of the contract; null when there is none. */
    PortfolioEntry getPortfolioFor(Contract2 ec);

    Collection<Contract2> getEcs();

    /** A copy of the contracts, which later changes of the hierarchy leave as it is. */
    Set<Contract2> copyEcs();

    /** The symbol shown for the conid; null when it has none. */
    String getSymbol(Integer conid);

    /** The contract of the conid; null when it is not in the hierarchy. */
    Contract2 getEc(Integer conid);

    /** Works out the symbols of the contracts again. */
    void rebuildSymbols();
}
