package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.spreadanalyzer.business.SpreadAnalyzerResponse;

import jclient.MarketDataContract;

import jalrorio.Leg;

import jutils.ErrorLog;

import org.jfree.data.Range;
import org.jfree.data.xy.XYDataItem;
import org.jfree.data.xy.XYSeries;

/**
 * Represent a series and its corresponding x-axis range.
 */
class SeriesRange {

    // the original spread
    final SpreadAnalyzerResponse spread;
    // the corresponding series
    XYSeries series;
    // the series original range.
    Range range;

    /**
     * @return the spread
     */
    SpreadAnalyzerResponse getSpread() {
        return spread;
    }

    /**
     * @return the series
     */
    XYSeries getSeries() {
        return series;
    }

    /**
     * The lowest strike of the spread's legs (or the contract strike, or the underlying price), fixed on creation.
     */
    final double minX;

    /**
     * The highest strike of the spread's legs (or the contract strike, or the underlying price), fixed on creation.
     */
    final double maxX;

    double getMinX() {
        return minX;
    }

    /**
     * @return the highest strike computed on creation
     */
    double getMaxX() {
        return maxX;
    }

    /**
     * @return the range
     */
    Range getRange() {
        return range;
    }

    /**
     * Update the series original range;
     * 
     * @param series
     */
    void updateRange(XYSeries series) {
        this.series = series;
        // Locks the series for the whole scan, so code that locks the same series cannot change
        // its items while the bounds are read.
        synchronized (this.series) {
            double minX = Double.MAX_VALUE;
            double maxX = -Double.MAX_VALUE;
            for (Object o : this.series.getItems()) {
                double x = ((XYDataItem) o).getXValue();
                if (x < minX) {
                    minX = x;
                }
                if (x > maxX) {
                    maxX = x;
                }
            }
            // An empty series leaves both sentinels in place and gives a null range; a single
            // point at 5 gives the zero-length range 5..5.
            if (minX != Double.MAX_VALUE && maxX != -Double.MAX_VALUE) {
                this.range = new Range(minX, maxX);
            } else {
                this.range = null;
            }
        }
    }

    /**
     * Strikes of legs 95, 100 and 105 give minX 95 and maxX 105; a contract with legs but an empty
     * leg list keeps the MAX_VALUE and -MAX_VALUE sentinels.
     */
    SeriesRange(SpreadAnalyzerResponse spread, Double underPrice) {
        super();
        this.spread = spread;
        double minX = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        MarketDataContract contract = spread.getContract();
        if (contract.hasLegs()) {
            for (Leg leg : contract.getLegs()) {
                MarketDataContract legContract = leg.getContract();
                double strike = legContract.getStrike();
                if (strike < minX) {
                    minX = strike;
                }
                if (strike > maxX) {
                    maxX = strike;
                }
            }
        } else if (ErrorLog.isFinite(spread.getContract().getStrike())) {
            minX = maxX = spread.getContract().getStrike();
        } else {
            // underPrice is unboxed here, so it must be non-null when there are no legs and the
            // strike check fails.
            minX = maxX = underPrice;
        }
        this.minX = minX;
        this.maxX = maxX;
    }
}
