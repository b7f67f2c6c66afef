package feature.performance.portfolio;

import feature.performance.PerformanceData;

import jclient.MarketDataContract;

/**
 * Gives the performance of the contract that a view shows, once it is known.
 */
public interface PerformanceProvider {

    boolean isAvailable();

    PerformanceData getPerformance();

    MarketDataContract getContract();
}
