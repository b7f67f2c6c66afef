/*
 * Market data source that answers from the PortfolioCalculator's stored PerformanceData instead of
 * live quotes. It looks entries up in the calculator's data map and reports itself as a portfolio
 * source that supports snapshots but is not real time, with client id PfPerfProf and price type
 * OPT_PRICE_PPP. Its replacement, change and quote callbacks only log an error.
 */
package feature.performance.portfolio;

import feature.performance.PerformanceData;

import elradex.RiskNavServices;

import jclient.Contract;
import jclient.PriceType;
import jclient.record.QuoteRecord;
import jutils.ChartLogWriter;
import jutils.ErrorLog;

class PerformanceDataProvider implements MarketDataSource {
    final PortfolioCalculator calculator;

    PerformanceDataProvider(PortfolioCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public PortfolioEntry getEntry(Contract contract) {
        PerformanceData dataSnapshot;
        // Only the map read happens under the calculator's lock. getEntry on the PerformanceData
        // that was found is called after the lock is released.
        synchronized (PortfolioCalculator.getLock(this.calculator)) {
            dataSnapshot = PortfolioCalculator.getDataMap(this.calculator).get(contract);
        }
        if (PortfolioCalculator.flag || dataSnapshot != null) {
            return dataSnapshot.getEntry();
        }
        // A contract with no stored data gives PortfolioEntry.EMPTY, not null, so callers need no
        // null check.
        return PortfolioEntry.EMPTY;
    }

    @Override
    public PortfolioEntry lookupEntry(Contract contract) {
        // lookupEntry and getEntry take the same path and so read the same stored data.
        return getEntry(contract);
    }

    @Override
    public boolean isSnapshotSupported() {
        return true;
    }

    @Override
    public ChartLogWriter.DebugArea getDebugArea() {
        return ChartLogWriter.DebugArea.PEFORMANCE_PORTFOLIO;
    }

    @Override
    public RiskNavServices.IaClientId getClientId() {
        return RiskNavServices.IaClientId.PfPerfProf;
    }

    @Override
    public PriceType getPriceType() {
        return PriceType.OPT_PRICE_PPP;
    }

    @Override
    public boolean isRealTime() {
        return false;
    }

    @Override
    public void onFetchingBegins() {
    }

    @Override
    public void onContractReplaced(Contract contract, Contract replacement, boolean isExpired) {
        ErrorLog.error("Should not be called %s", replacement);
    }

    @Override
    public void onContractChanged(Contract contract, Contract changed) {
        ErrorLog.error("Should not be called %s", changed);
    }

    @Override
    public void onQuote(Contract contract, QuoteRecord quoteRecord) {
        ErrorLog.error("Should not be called %s", quoteRecord);
    }

    @Override
    public boolean isPortfolioSource() {
        return true;
    }
}
