package feature.performance.portfolio;

import feature.performance.PerformanceData;

import java.util.HashMap;
import java.util.Map;

import jclient.Contract;

/**
 * Keeps the performance data of the portfolio's contracts from the last calculation. The data map
 * is read and written under the calculator's lock.
 */
public class PortfolioCalculator {
    /** Debug switch that bypasses the usual guards of the performance classes. */
    static boolean flag;

    private final Object lock = new Object();
    private final Map<Contract, PerformanceData> dataMap = new HashMap<>();

    static Object getLock(PortfolioCalculator calculator) {
        return calculator.lock;
    }

    static Map<Contract, PerformanceData> getDataMap(PortfolioCalculator calculator) {
        return calculator.dataMap;
    }
}
