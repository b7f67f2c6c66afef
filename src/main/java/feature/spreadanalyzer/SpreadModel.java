package feature.spreadanalyzer;

import java.util.Set;

import elradex.RiskNavServices;

import feature.performance.portfolio.ContractModel;
import feature.performance.portfolio.PortfolioData;

import jclient.MarketDataContract;

import jutils.ChartLogWriter;

/**
 * The contracts of an analysis with the option model of each, ready to be scanned.
 */
public interface SpreadModel extends SpreadHierarchy {

    Set<MarketDataContract> getContracts();

    /** Where the analysis writes its debug lines. */
    ChartLogWriter.DebugArea getDebugArea();

    /** The option model of the contract. */
    ContractModel modelFor(MarketDataContract contract);

    /** Gets the models ready before a scan is requested. */
    void prepare();

    /** The client under which the analysis asks the analytics services. */
    RiskNavServices.IaClientId getClientId();

    /** The portfolio data of the contract; PortfolioData.NONE when the portfolio holds none. */
    PortfolioData getPortfolio(MarketDataContract contract);

    /** The contract of the conid; null or empty when the analysis has none. */
    MarketDataContract getContract(Integer conid);

    /** What is known of a conid that has no contract. */
    ContractInfo getContractInfo(int conid);

    /** The risk information that the permissions of the conid are checked against; null for none. */
    Object getRiskInfo(Integer conid);
}
