/*
 * Finds swing lows and highs in one price series and records each through addPoint, lows with code
 * 1 and highs with code 0. A low pivot is a bar whose low is no higher than any low within
 * lowWindow bars on each side; a high pivot mirrors this with highs and highWindow. The two int
 * fields hold the earliest index at which the next pivot of each kind may be recorded, and reset()
 * sets them back to 0.
 */
package com.ib.indicators.pivotshl;

import com.ib.indicators.basic.SingleSeriesAlgorithm;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.PriceSeries;

public class PivotsHLCalculator extends SingleSeriesAlgorithm<PivotsHLSettings> {
    private int lastLowPivot = 0;
    private int lastHighPivot = 0;

    @Override
    protected PivotsHLSettings createSettings(IndicatorParameters commonSettings) {
        return new PivotsHLSettings(commonSettings);
    }

    @Override
    public int getLookback() {
        return 0;
    }

    @Override
    protected void setUp(PivotsHLSettings settings, PriceSeries[] inputs, IndicatorValue[] outputs) {
        // nop
    }

    @Override
    public double getResult(int index) {
        return Double.MAX_VALUE;
    }

    @Override
    public int compute(int index) {
        PivotsHLSettings s = getSettings();
        int result = -1;
        // The strict test makes window + 1 the first candidate. A recorded low then holds back
        // further lows until lastLowPivot, which adds highWindow: with 10, a low at 50 blocks 51
        // to 59.
        if (index > s.getLowWindow() && isLowPivot(index, s.getLowWindow())) {
            if (index >= lastLowPivot) {
                // Found low pivot
                result = addPoint(1,
                        index,
                        getSeries().getLow(index));
                lastLowPivot = index + getSettings().getHighWindow();
            }

        }
        // If both kinds are found at one index, the high pivot's addPoint result is the one
        // returned.
        if (index > s.getHighWindow() && isHighPivot(index, s.getHighWindow())) {
            if (index >= lastHighPivot) {
                // Found high pivot
                result = addPoint(0,
                        index,
                        getSeries().getHigh(index));
                lastHighPivot = index + getSettings().getLowWindow();
            }
        }
        return result;
    }

    private boolean isLowPivot(int i, int window) {
        // The right side must be complete, so window 10 and size 100 allow i up to 89; equal lows
        // pass, since only a strictly lower neighbour rejects.
        if (i + window < getSeries().size()) {
            double v = getSeries().getLow(i);
            for (int j = i - window; j <= i + window; j++) {
                if (v > getSeries().getLow(j)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private boolean isHighPivot(int i, int window) {
        if (i + window < getSeries().size()) {
            double v = getSeries().getHigh(i);
            for (int j = i - window; j <= i + window; j++) {
                if (v < getSeries().getHigh(j)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        lastLowPivot = 0;
        lastHighPivot = 0;
    }
}
