/*
 * Computes a Connors RSI value per bar as the mean of three parts: a price RSI from one nested
 * RsiIndicator, an RSI over the up/down series from a second nested RsiIndicator, and a percent
 * rank of the latest one-bar price change. bindSeries must run first, because it takes the three
 * named outputs from the previous instance and initializes both nested indicators with them.
 * computeValue extends a cached list of per-bar up/down streaks before reading it, and reset
 * clears that list. Any part that is missing makes the bar's result Double.MAX_VALUE.
 */
package com.ib.indicators.crsi;

import com.ib.indicators.basic.BasicIndicator;
import com.ib.indicators.rsi.RsiIndicator;
import com.ib.indicators.rsi.RsiSettings;
import com.ib.support.indicator.IndicatorSeries;
import com.ib.support.indicator.IndicatorSettings;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.SeriesCrossDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * Connor's RSI indicator.
 */
public class ConnorsRsiIndicator extends BasicIndicator<ConnorsRsiSettings> {
    /**
     * The price RSI reads the indicator's own input series, and the up/down RSI reads the up/down
     * series output; both are wired in bindSeries.
     */
    private RsiIndicator rsiIndicator = new RsiIndicator();
    private RsiIndicator upDownRsiIndicator = new RsiIndicator();
    private IndicatorValue rsiOutput;
    private IndicatorValue upDownSeriesOutput;
    private IndicatorValue upDownRsiOutput;
    /**
     * Holds one signed streak per bar, indexed by bar number, where positive counts consecutive
     * rises and negative counts consecutive falls.
     */
    private List<Integer> streaks = new ArrayList<>();

    @Override public double computeValue(int barNum) {
        int mappedRsiIdx = streaks.size();
        // Brings the streak list up to the current bar count before any lookup. A start index of 1
        // or less, including 0 for an empty list, makes updateStreaks rebuild from bar 0.
        if (mappedRsiIdx != bars().getCount()) updateStreaks(streaks.size(), bars().getCount());
        // Bar numbers are mapped into each nested indicator's own index space before their outputs
        // are read.
        mappedRsiIdx = rsiIndicator.mapIndex(barNum);
        int streakVal = computeStreakValue(barNum);
        if (!SeriesCrossDetector.isAllValid(streakVal)) return Double.MAX_VALUE;
        int mappedUpDownRsiIdx = upDownRsiIndicator.mapIndex(barNum);

        if (SeriesCrossDetector.isAllValid(mappedRsiIdx, mappedUpDownRsiIdx)) {
            double rsi = rsiIndicator.getOutput().valueAt(mappedRsiIdx);
            double upDownPercRank = upDownPercentRank(barNum, settings().getPercentRankPeriod());
            double upDownRsi = upDownRsiIndicator.getOutput().valueAt(mappedUpDownRsiIdx);
            // Equal weighting, e.g. rsi 60, upDownRsi 30 and rank 45 give (60 + 30 + 45) / 3 = 45.
            if (SeriesCrossDetector.isAllValid(rsi, upDownRsi, upDownPercRank)) return (rsi + upDownRsi + upDownPercRank) / 3.;
        }
        return Double.MAX_VALUE;
    }

    private double upDownPercentRank(int barNum, int percRankPeriod) {
        // This guard keeps the window's lowest index at 1 or more, so priceChangeRatio(i) can
        // always read bar i - 1.
        if (barNum <= percRankPeriod) return Double.MAX_VALUE;

        double nowRatio = priceChangeRatio(barNum);
        int count = 0;
        // The window covers percRankPeriod + 1 bars including barNum itself, which never counts
        // because the test is strict. With period 100 and barNum 150, it scans bars 50 through
        // 150.
        for (int i = barNum - percRankPeriod; i <= barNum; ++i) {
            double historicalRatio = priceChangeRatio(i);
            if (historicalRatio < nowRatio) ++count;
        }
        return 100. * (double) count / (double) percRankPeriod;
    }

    /**
     * This is the one-bar change divided by the current close, e.g. closes 100 then 102 give 2 /
     * 102, about 0.0196.
     */
    private double priceChangeRatio(int barNum) {
        return (bars().getClose(barNum) - bars().getClose(barNum - 1)) / bars().getClose(barNum);
    }

    private int computeStreakValue(int barNum) {
        int streak = streaks.get(barNum);
        long time = bars().getTime(barNum);
        // Yields -1 when the bar's time is not valid. Otherwise the locally computed streak is
        // passed together with the time to the up/down series output's lookup.
        return SeriesCrossDetector.isValid(time) ? upDownSeriesOutput.lookup(false, time, streak) : -1;
    }

    /**
     * Each new bar's streak depends on the previous entry, so the list must be complete up to
     * fromBar - 1. For example, prices 10, 11, 12, 12, 11, 10 give streaks 0, 1, 2, 0, -1, -2.
     */
    private void updateStreaks(int fromBar, int toBar) {
        int streak;
        if (fromBar <= 1) {
            // start over: the first bar has no predecessor, so its streak is 0
            fromBar = 1;
            streak = 0;
            streaks.clear();
            streaks.add(0);
        } else {
            streak = streaks.get(fromBar - 1);
        }
        for (int i = fromBar; i < toBar; ++i) {
            if (bars().getPrice(i) > bars().getPrice(i - 1)) {
                if (streak <= 0) streak = 1;
                else ++streak;
            } else if (bars().getPrice(i) < bars().getPrice(i - 1)) {
                if (streak >= 0) streak = -1;
                else --streak;
            } else {
                streak = 0;
            }
            streaks.add(streak);
        }
    }

    @Override protected void bindSeries(ConnorsRsiSettings settings, IndicatorSeries[] seriesInputs, IndicatorValue[] previousInstances) {
        // All three outputs come from the first previous instance; the nested indicators write
        // their results into them.
        rsiOutput = previousInstances[0].getOutput("rsiOut");
        upDownRsiOutput = previousInstances[0].getOutput("upDownRsiOut");
        upDownSeriesOutput = previousInstances[0].getOutput("upDownSeries");

        rsiIndicator.initialize(new RsiSettings(settings.getRsiPeriod()), seriesInputs, new IndicatorValue[] {rsiOutput});
        // The up/down RSI takes the up/down series output as its input, so its period applies to
        // streak-derived values rather than prices.
        upDownRsiIndicator.initialize(new RsiSettings(settings.getUpDownPeriod()), new IndicatorValue[] {upDownSeriesOutput}, new IndicatorValue[] {upDownRsiOutput});
    }

    @Override protected ConnorsRsiSettings createSettings(IndicatorSettings defaults) {
        return new ConnorsRsiSettings(defaults);
    }

    @Override public void reset() {
        super.reset();
        rsiIndicator.reset();
        upDownRsiIndicator.reset();
        // An empty list no longer matches the bar count, so the next computeValue rebuilds every
        // streak from bar 0.
        streaks.clear();
    }

    @Override public int getLookback() {
        // With defaults 3, 2 and 100, the lookback is 100, set by the percent-rank window.
        return Math.max(this.settings().getPercentRankPeriod(), Math.max(settings().getRsiPeriod(), settings().getUpDownPeriod()));
    }
}
