package feature.performance.portfolio;

import feature.performance.PerformanceData;

import jclient.Contract2;

/**
 * Gives the performance of the contract that a view shows, once it is known.
 */
public interface PerformanceProvider {

    boolean isAvailable();

    PerformanceData getPerformance();

    Contract2 getContract();
}
