package feature.volatilitylab.volatilityprofiletool.dataprovider;

import feature.volatilitylab.volatilityprofiletool.VolatilityProfileTool;

import generictick.GenericTick;
import generictick.TickType;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.MarketDataContract;

/**
 * The implied volatility of a contract's options by days out: the volatility of each of the next
 * monthly expiries, and straight lines between them. Before the first and after the last expiry
 * the nearest one holds.
 */
class ImpliedVolCounter extends SeriesCounter {
    private static final TickType IMPLIED_VOLATILITY = new GenericTick("IMPLIED_VOLATILITY");
    private static final int EXPIRY_COUNT = 7;
    private static final DateTimeFormatter YYYYMMDD = DateTimeFormatter.BASIC_ISO_DATE;

    private final VolatilityProfileTool profileTool;
    private final String label;
    private final List<String> expiries;

    ImpliedVolCounter(VolatilityProfileTool profileTool, MarketDataContract contract, String label) {
        this.profileTool = profileTool;
        this.label = label;
        this.expiries = monthlyExpiries(LocalDate.now());
        subscribe(new ExpiryRequest(this, label == null ? "IV" : "IV " + label, contract));
    }

    /** The third Fridays of the coming months, as YYYYMMDD, from the first one not past. */
    private static List<String> monthlyExpiries(LocalDate today) {
        List<String> list = new ArrayList<String>();
        LocalDate month = today.withDayOfMonth(1);
        while (list.size() < EXPIRY_COUNT) {
            LocalDate expiry = month.with(TemporalAdjusters.dayOfWeekInMonth(3, DayOfWeek.FRIDAY));
            if (!expiry.isBefore(today)) {
                list.add(expiry.format(YYYYMMDD));
            }
            month = month.plusMonths(1);
        }
        return Collections.unmodifiableList(list);
    }

    static List<String> getExpiries(ImpliedVolCounter counter) {
        return counter.expiries;
    }

    TickType getTickType() {
        return IMPLIED_VOLATILITY;
    }

    private double volatilityOf(String expiry) {
        double value = new GenericTick("expiry=" + expiry).getValue(getSnapshot());
        return Double.isNaN(value) || value <= 0 ? Double.MAX_VALUE : value;
    }

    @Override
    boolean hasData() {
        for (String expiry : expiries) {
            if (volatilityOf(expiry) != Double.MAX_VALUE) {
                return true;
            }
        }
        return false;
    }

    /**
     * The volatility the day out, e.g. 0.25 at day 45 between 0.2 at day 30 and 0.3 at day 60.
     */
    double getVolatility(int day, boolean marketDataSubscriber) {
        long chartDay = profileTool.getChartDay();
        long lowerDay = Long.MIN_VALUE;
        double lower = Double.MAX_VALUE;
        for (String expiry : expiries) {
            double vol = volatilityOf(expiry);
            if (vol == Double.MAX_VALUE) {
                continue;
            }
            long days = LocalDate.parse(expiry, YYYYMMDD).toEpochDay() - chartDay;
            if (days >= day) {
                if (lower == Double.MAX_VALUE || days == lowerDay) {
                    return vol;
                }
                return lower + (vol - lower) * (day - lowerDay) / (days - lowerDay);
            }
            lowerDay = days;
            lower = vol;
        }
        return lower;
    }

    @Override
    double getValue(int daysOut) {
        return getVolatility(daysOut, true);
    }

    @Override
    public String toString() {
        return "IV " + label;
    }
}
