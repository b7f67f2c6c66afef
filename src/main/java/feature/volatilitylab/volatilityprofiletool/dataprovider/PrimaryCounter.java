package feature.volatilitylab.volatilityprofiletool.dataprovider;

import generictick.TickType;

import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * The historical volatility of a contract; it is the same however many days out.
 */
class PrimaryCounter extends SeriesCounter {
    private static final TickType[] TICK_TYPES = { TickType.HISTORICAL_VOLATILITY };

    PrimaryCounter(MarketDataContract contract) {
        subscribe(new OptionIdRequest(this, "HV", contract));
    }

    static TickType[] getTickTypes() {
        return TICK_TYPES.clone();
    }

    TickType getTickType() {
        return TickType.HISTORICAL_VOLATILITY;
    }

    @Override
    boolean hasData() {
        return ErrorLog.isValid(volatility());
    }

    private double volatility() {
        double value = TickType.HISTORICAL_VOLATILITY.getValue(getSnapshot());
        return Double.isNaN(value) ? Double.MAX_VALUE : value;
    }

    /**
     * The historical volatility; the market data subscription does not change it.
     */
    double getVolatility(int day, boolean marketDataSubscriber) {
        return volatility();
    }

    @Override
    double getValue(int daysOut) {
        return volatility();
    }
}
