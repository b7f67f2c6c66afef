package com.ib.chart.spreadanalyzer.gui;

import feature.spreadanalyzer.SpreadAnalyzerContentMulti;
import feature.spreadscanner.ScannerParams;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

import jclient.MarketDataContract;

import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.ErrorLog;
import jutils.pattern.ImmutableArray;
import jutils.pattern.Producer;

import org.jfree.data.Range;

/**
 * Holds the values from which the domain range and the normal distribution of the {@link ChartHolder} are
 * calculated. {@link #produce()} gives a copy of them to work on.
 */
class DomainRangeUpdater implements Producer<DomainRangeUpdater> {

    private ImmutableArray<Double> 	currentBase;

    /**
     * Last base values for which the distribution was recalculated
     */
    private ImmutableArray<Double> 	lastBase;

    /**
     * Every change replaces the whole array instead of writing into it, so a copy made by
     * produce() keeps the values it was given.
     */
    private ImmutableArray<Double> 	calcValues;

    /**
     * The time when the last value was stored by {@link #onUnderlyingVolatility(double)}.
     */
    private long 					lastStrikeTime;

    /**
     * The time when last price was received
     */
    private long 					lastPriceTime;

    private MarketDataContract              	ultimateUnderlying;

    private static final int 		VOLATILITY_INDEX		= 0;

    private static final int 		UNDERLYING_PRICE_INDEX 	= 1;

    private static final int 		DAYS_INDEX				= 2;

    private static final int 		STEP_INDEX				= 3;

    private static final int 		MIN_STRIKE_INDEX		= 4;

    private static final int 		MAX_STRIKE_INDEX		= 5;

    /**
     * Indexes kept in the base when a recalculation from volatility is due.
     */
    private final int[]				validIndexes			= new int[] {
        VOLATILITY_INDEX,
        UNDERLYING_PRICE_INDEX,
        DAYS_INDEX,
        STEP_INDEX,
        MIN_STRIKE_INDEX,
        MAX_STRIKE_INDEX
    };

    /**
     * Indexes kept when only the strike bounds determine the range.
     */
    private final int[]				strikeIndexes			= new int[] {
        MIN_STRIKE_INDEX,
        MAX_STRIKE_INDEX
    };

    final ChartHolder						owner;

    /**
     * @return The base used to do the most recent domain axis range calculation
     */
    private ImmutableArray<Double> getCurrentBase() {
        return currentBase;
    }

    /**
     * @return The base that should be used according to current system status
     */
    private ImmutableArray<Double> getNewBase() {
        return computeBase(calcValues);
    }

    /**
     * @return If any of the the values used to determine the domain axis range has changed since the range was last
     *         calculated.
     */
    private boolean hasBaseChanged() {
        // A different base is the only thing that makes refreshDomainRange compute a new range.
        return ErrorLog.equal(getCurrentBase(), getNewBase()) == false;
    }

    public DomainRangeUpdater(ChartHolder owner) {
        this.owner = owner;

        currentBase = ImmutableArray.empty();
        lastBase = ImmutableArray.empty();
        // Long.MIN_VALUE keeps the ten and hundred minute windows closed until a first timestamp
        // is recorded.
        lastStrikeTime = Long.MIN_VALUE;
        lastPriceTime = Long.MIN_VALUE;
        // Positions follow the index constants: volatility, price, days, step, min strike, max
        // strike.
        calcValues = new ImmutableArray<Double>(
            new Double[] {
                Double.MAX_VALUE,
                Double.MAX_VALUE,
                0d,
                0d,
                Double.MAX_VALUE,
                Double.MAX_VALUE, });
    }

    /**
     * Picks the values the domain range is calculated from: all of them, only the strike bounds, or none.
     */
    private ImmutableArray<Double> computeBase(ImmutableArray<Double> values) {
        // The checks run on a copy holding the given values, so this object's calcValues stay as
        // they are.
        DomainRangeUpdater flags = produce();
        flags.calcValues = values;

        if(flags.needsRecalculation()) {
            return pick(values, validIndexes);
        }

        if(flags.hasStrikeBounds()) {
            return pick(values, strikeIndexes);
        }

        // Neither source applies; the tracker's range is not used here and an empty base is
        // returned.
        this.incomingRange(ChartHolder.getStrikeTracker(owner));
        return ImmutableArray.empty();
    }

    /**
     * Returns a copy of the source in which only the values at the given indexes are kept
     */
    private <T> ImmutableArray<T> pick(ImmutableArray<T> source, int... indexes) {
        T[] candidate = source.toArray();

        // Every position outside indexes becomes null, so the result keeps the source length. For
        // example, picking strikeIndexes from [v,p,d,s,lo,hi] gives [null,null,null,null,lo,hi].
        Arrays.fill(candidate, null);

        for(int index : indexes) {
            candidate[index] = source.getItem(index);
        }

        return new ImmutableArray<T>(candidate);
    }

    private synchronized ImmutableArray<Double> setCalcValue(int index, double newValue) {
        Double[] values = calcValues.toArray();
        values[index] = newValue;
        calcValues = new ImmutableArray<Double>(values);
        return calcValues;
    }

    private Double getCalcValue(int index) {
        return calcValues.getItem(index);
    }

    /*
     * This has effects even if we don't switch the ultimate underlying
     */
    private void resubscribe(boolean changedUltimate, MarketDataContract underlying) {
        // Nothing is subscribed or unsubscribed while the chart holder is inactive.
        if(!ChartHolder.isActive(owner)) {
            return;
        }

        SpreadSubscriptions subscriptions = getSubscriptions();

        subscriptions.setCurrentInstrument(underlying);
        subscriptions.notifyLastValue(underlying);

        if(changedUltimate) {
            // desubscribe what was subscribed to previously - except for the instruments which define the dependencies
            Set<MarketDataContract> toRemove = new HashSet<MarketDataContract>(subscriptions.getSubscribedInstruments());
            // Underlyings known to the strike tracker, and the new underlying, stay subscribed.
            toRemove.removeAll(ChartHolder.getStrikeTracker(owner).getUnderlyings());
            owner.setDomainRange(owner.getDomainRange());
            toRemove.remove(underlying);

            for(MarketDataContract c : toRemove) {
                DebugLog.log(DebugArea.SPREAD_ANALYZER, Level.FINE, owner, "desubscribing ", c.description());
                subscriptions.unsubscribe(c);
            }
        }
    }

    /**
     * @return The subscriptions of the {@link ChartHolder}, created with a {@link RangeFeed} handler on first use
     */
    private synchronized SpreadSubscriptions getSubscriptions() {
        // Synchronized so that two callers of this method cannot both create subscriptions and a
        // feed.
        if(ChartHolder.getSubscriptions(owner) == null) {
            ChartHolder.setSubscriptions(owner, new SpreadSubscriptions());

            RangeFeed feed = new RangeFeed(this, MarketDataContract.DEFAULT);

            ChartHolder.getSubscriptions(owner).setActiveHandler(feed);
        }

        return ChartHolder.getSubscriptions(owner);
    }

    /**
     * Resets the state when a different, non empty ultimate underlying is given, then updates the subscriptions.
     */
    public void setUltimateUnderlying(boolean force, MarketDataContract underlying) {
        // With the same or an empty underlying the state is kept, but force still unsubscribes
        // instruments that are no longer tracked.
        if(ErrorLog.isSame(underlying, ultimateUnderlying) || MarketDataContract.isEmpty(underlying)) {
            resubscribe(force, underlying);

            return;
        }

        // reset runs before the assignment because it clears ultimateUnderlying.
        reset();
        ultimateUnderlying = underlying;
        DebugLog.log(DebugArea.SPREAD_ANALYZER, Level.FINER, this, "ultimateUnderlying changes to", underlying, "from", ultimateUnderlying);
        resubscribe(force, underlying);
    }

    /**
     * Records when a price arrives. A valid price is only stored while no value given to
     * {@link #onUnderlyingVolatility(double)} is younger than ten minutes.
     */
    public synchronized void onUnderlyingPrice(double newPrice) {
        // The time is taken even for an invalid price, so the hundred minute window in
        // needsRecalculation stays open.
        lastPriceTime = System.currentTimeMillis();

        if(ErrorLog.isValid(newPrice) == false) {
            return;
        }

        // A volatility stored within the last ten minutes keeps the slot, and the price is
        // dropped.
        if(hasRecentPrice()) {
            return;
        }

        setCalcValue(UNDERLYING_PRICE_INDEX, newPrice);
    }

    /**
     * @return If the value is valid and was stored by {@link #onUnderlyingVolatility(double)} within the last ten
     *         minutes
     */
    private synchronized boolean hasRecentPrice() {
        if(hasValue(UNDERLYING_PRICE_INDEX) == false) {
            return false;
        }

        // 600000 ms is ten minutes.
        return lastStrikeTime > (System.currentTimeMillis() - 600000L);
    }

    /**
     * @return If {@link #hasRecentPrice()}, or the value is valid and a price was received within the last 100
     *         minutes
     */
    private synchronized boolean needsRecalculation() {
        if(hasRecentPrice()) {
            return true;
        }

        if(hasValue(UNDERLYING_PRICE_INDEX) == false) {
            return false;
        }

        // 6000000 ms is 100 minutes.
        return lastPriceTime > (System.currentTimeMillis() - 6000000L);
    }

    /**
     * @return Whether both strike bounds are valid numbers.
     */
    private boolean hasStrikeBounds() {
        return hasValue(MIN_STRIKE_INDEX) && hasValue(MAX_STRIKE_INDEX);
    }

    private boolean hasValue(int index) {
        return isValid(getCalcValue(index));
    }

    private boolean isValid(Double value) {
        if(value == null) {
            return false;
        }

        return ErrorLog.isValid(value.doubleValue());
    }

    /**
     * Stores a valid value together with the current time; for ten minutes it takes precedence over values given
     * to {@link #onUnderlyingPrice(double)}.
     */
    public synchronized void onUnderlyingVolatility(double newVolatility) {
        if(ErrorLog.isValid(newVolatility) == false) {
            return;
        }

        // Only valid values refresh the time, so an invalid one does not extend the ten minute
        // precedence.
        lastStrikeTime = System.currentTimeMillis();

        setCalcValue(UNDERLYING_PRICE_INDEX, newVolatility);
    }

    private void setDays(int days) {
        setCalcValue(DAYS_INDEX, days);
    }

    public void setVolatility(double volatility) {
        setCalcValue(VOLATILITY_INDEX, volatility);
    }

    public void updateFromContent(SpreadAnalyzerContentMulti source) {
        ScannerParams ssf = source.getScannerParams();

        // The step is 0.02 when there are no scanner params or the default step is requested.
        double step = 0;

        if(ssf == null) {
            step = 0.02;
        }
        else {
            step = ssf.useDefaultStep() ? 0.02 : ssf.getStep();
        }

        setCalcValue(STEP_INDEX, step);
    }

    public void update(SpreadAnalyzerContentMulti source, StrikeRangeTracker tracker, MarketDataContract ultimateUnderlying) {
        setUltimateUnderlying(false, ultimateUnderlying);
        // Runs first, so that a changed underlying resets the bases and timestamps before the new
        // values are stored.
        int days = 0;

        if(source.getScannerParams() != null) {
            setVolatility(source.getScannerParams().getVolatility());
            days = owner.computeDays(source);
        }
        else {
            // Without scanner params, an earlier volatility is kept; 0.0 only fills an invalid
            // slot.
            if(hasValue(VOLATILITY_INDEX) == false) {
                setVolatility(0.0);
            }

            days = owner.computeDays(source);
        }

        setDays(days);

        updateFromContent(source);
        // The tracker reports invalid bounds as Double.MAX_VALUE.
        setCalcValue(MIN_STRIKE_INDEX, tracker.getMinStrike());
        setCalcValue(MAX_STRIKE_INDEX, tracker.getMaxStrike());

    }

    public void onStrikesChanged(StrikeRangeTracker tracker, MarketDataContract ultimateUnderlying) {
        // Force is always passed, so instruments no longer tracked are unsubscribed even if the
        // underlying stays the same.
        setUltimateUnderlying(true, ultimateUnderlying);
    }

    /**
     * Resets the bases, the timestamps and the ultimate underlying; the calculation values are kept
     */
    public void reset() {
        currentBase = ImmutableArray.empty();
        lastBase = ImmutableArray.empty();
        lastStrikeTime = Long.MIN_VALUE;
        lastPriceTime = Long.MIN_VALUE;
        ultimateUnderlying = null;
    }

    public synchronized boolean refreshDomainRange() {
        // All checks and values below come from one snapshot taken under this lock.
        DomainRangeUpdater flags = produce();

        boolean updated = flags.hasBaseChanged();

        if(updated) {
            DebugLog.log(DebugArea.SPREAD_ANALYZER, Level.FINEST, this, "domain range probably will be refreshed", " old calculation base: ",
                flags.getCurrentBase(), "new calculation base: ", flags.getNewBase());

            // Stored before the range is computed; the next refresh compares against it.
            currentBase = flags.getNewBase();
            Range newRange = null;

            if(flags.needsRecalculation()) {
                Range forVolatility = volatilityRange(flags.getCalcValue(VOLATILITY_INDEX), flags.getCalcValue(UNDERLYING_PRICE_INDEX),
                    (int)flags.getCalcValue(DAYS_INDEX).doubleValue(),
                    flags.getCalcValue(STEP_INDEX));

                newRange = forVolatility;

                if(flags.hasStrikeBounds()) {
                    Range forStrikes = strikeRange(flags.getCalcValue(MIN_STRIKE_INDEX), flags.getCalcValue(
                        MAX_STRIKE_INDEX), false);

                    // widen the volatility range evenly on both sides so that it covers the strikes
                    if(!com.ib.chart.data.Ranges.contains(forVolatility, forStrikes)) {
                        Range calculated = Range.combine(forVolatility,
                            strikeRange(flags.getCalcValue(MIN_STRIKE_INDEX), flags.getCalcValue(MAX_STRIKE_INDEX), true));

                        if(forVolatility != null) {
                            // The volatility range is widened by the larger overshoot on both
                            // sides. For example, with [90,110] and strikes 100..120 widened to
                            // [99,121.2], the combined range is [90,121.2], so the overshoot is
                            // 11.2 and the result is [78.8,121.2].
                            double range = Math.max(forVolatility.getLowerBound() - calculated.getLowerBound(),
                                calculated.getUpperBound() - forVolatility.getUpperBound());

                            newRange = new Range(forVolatility.getLowerBound() - range, forVolatility.getUpperBound() + range);
                        }
                        else {
                            newRange = calculated;
                        }
                    }
                }
            }
            else if(flags.hasStrikeBounds()) {
                // Without a recent price, the range comes from the strikes alone, widened by 1%.
                newRange = strikeRange(flags.getCalcValue(MIN_STRIKE_INDEX), flags.getCalcValue(MAX_STRIKE_INDEX), true);
            }
            else {
                // The fallback is the tracker's combined range, which may be null.
                newRange = incomingRange(ChartHolder.getStrikeTracker(owner));
            }

            owner.setDomainRange(newRange);
        }

        return updated;
    }

    private Range volatilityRange(double volatility, double undPrice, int days, double step) {
        DebugLog.log(DebugArea.SPREAD_ANALYZER, Level.FINEST, this, "domain range calculated from volatility");

        return ChartHolder.calculateVolatilityRange(owner, volatility, step, days, undPrice);
    }

    /**
     * @return The range between the strikes, widened by 1% on both sides when asked
     */
    private Range strikeRange(double min, double max, boolean b) {
        DebugLog.log(DebugArea.SPREAD_ANALYZER, Level.FINEST, this, "domain range calculated from strikes");

        double factor = b ?
                0.01 :
                0;

        // For example, strikes 100..120 with b set give 99..121.2.
        return new Range(min * (1 - factor),
            max * (1 + factor));
    }

    private Range incomingRange(StrikeRangeTracker tracker) {
        Range range = tracker.getStrikeRange();

        // Null while no tracked spread has reported a range.
        if(range == null) {
            return null;
        }

        DebugLog.log(DebugArea.SPREAD_ANALYZER, Level.FINEST, this, "domain range calculated from incoming datas");

        return tracker.getStrikeRange();
    }

    private void updateDistribution(double ultimateUndPrice, double ultimateUnderVolat, int days) {
        DebugLog.log(DebugArea.GRAPHS, Level.FINEST, this.getClass(), "Normal distribution update : ultimateUndPrice : ", ultimateUndPrice, ", ultimateUnderVolat : ",
            ultimateUnderVolat);

        // The distribution is filled by a task handed to ErrorLog.runLater, not during this call.
        ErrorLog.runLater(new NormalDistributionTask(this, ultimateUndPrice, ultimateUnderVolat, days));
    }

    /**
     * Updates the normal distribution when it is shown and the first two values are valid. With force set, this
     * only happens when the first three values differ from those used last time.
     */
    public synchronized void updateDomain(boolean force) {
        if(!owner.isDistributionVisible()) {
            return;
        }

        DomainRangeUpdater currentRange;
        currentRange = this.produce();

        if(!currentRange.hasValue(VOLATILITY_INDEX) || !currentRange.hasValue(UNDERLYING_PRICE_INDEX)) {
            return;
        }

        // Without force, every call redraws.
        boolean shouldRedraw = !force;

        if(force) {
            // Index 2 is DAYS_INDEX; the other positions are null, so only these three take part
            // in the comparison.
            final ImmutableArray<Double> relevantBase = currentRange.pick(currentRange.calcValues,
                new int[] { VOLATILITY_INDEX, UNDERLYING_PRICE_INDEX, 2 });

            if(currentRange.lastBase.equals(relevantBase) == false) {
                lastBase = relevantBase;
                shouldRedraw = true;
            }
        }

        if(shouldRedraw) {
            updateDistribution(currentRange.getCalcValue(VOLATILITY_INDEX), currentRange.getCalcValue(UNDERLYING_PRICE_INDEX), currentRange.getCalcValue(
                DAYS_INDEX).intValue());
        }
    }

    @Override
    public synchronized DomainRangeUpdater produce() {
        // The copy shares the immutable arrays and the owner; assigning its fields never changes
        // this object.
        DomainRangeUpdater output = new DomainRangeUpdater(owner);

        output.currentBase = currentBase;
        output.lastBase = lastBase;
        output.calcValues = calcValues;
        output.lastPriceTime = lastPriceTime;
        output.lastStrikeTime = lastStrikeTime;
        output.ultimateUnderlying = ultimateUnderlying;

        return output;
    }
}
