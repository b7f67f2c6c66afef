package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.spreadanalyzer.SeriesScaler;
import com.ib.chart.spreadanalyzer.SpreadUtils;

import jutils.ErrorLog;

import org.jfree.data.Range;

/**
 * Draws the normal distribution of the underlying's price at an expiry on a chart's domain: the
 * price is the mean, and its daily deviation comes from the yearly volatility.
 */
final class NormalDistribution {
    private static final double DAYS_PER_YEAR = 365;
    /** Points of the curve within three deviations of the price. */
    private static final int RESOLUTION = 60;
    /** Points of the curve over the whole domain, outside the three deviations. */
    private static final int DOMAIN_POINTS = 200;

    private NormalDistribution() {
    }

    /**
     * Fills the scaler's series with the curve over the domain range, or over four deviations at
     * the expiry to each side of the price without one, its peak at the given height. Nothing is
     * drawn without a valid volatility and price.
     */
    static void populate(double volatility, double price, SeriesScaler<com.ib.jolt.math.NormalDistribution> scaler, double peak,
                         Range domainRange, int days) {
        if (!ErrorLog.isValid(volatility) || !ErrorLog.isValid(price) || volatility <= 0 || price <= 0) {
            return;
        }
        double dailyDeviation = price * volatility / Math.sqrt(DAYS_PER_YEAR);
        double start;
        double end;
        if (domainRange == null || domainRange.getLength() <= 0) {
            double width = 4 * dailyDeviation * Math.sqrt(1 + Math.max(days, 0));
            start = price - width;
            end = price + width;
        } else {
            start = domainRange.getLowerBound();
            end = domainRange.getUpperBound();
        }
        double step = (end - start) / DOMAIN_POINTS;
        // The curve is sampled at the price itself, so it is drawn where it was computed.
        scaler.setCenter(price);
        SpreadUtils.plotNormalDistribution(scaler, start, end, price, step, RESOLUTION, peak, 0, dailyDeviation, price, Math.max(days, 0));
    }
}
