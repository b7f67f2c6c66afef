/*
 * Gathers static helpers for the spread analyzer: plotting a normal distribution into a scaled
 * chart series, simple statistics, price-tolerance checks, choosing contracts and expiries,
 * reading bid, ask, mark and last prices, logging rejected positions, and tracking which owners
 * hold a contract. The only state shared between calls is the identity map of contract owners,
 * which adopt and release change while holding that map's lock. Price getters return
 * Double.MAX_VALUE to mark a missing price, and getPositionPrice tests for that value to fall back
 * to the mark price.
 */
package com.ib.chart.spreadanalyzer;

import com.ib.chart.spreadanalyzer.business.ExpiryRef;
import com.ib.chart.spreadanalyzer.business.SpreadAnalyzerResponse;
import com.ib.chart.spreadanalyzer.business.SpreadPositionBase;
import com.ib.chart.spreadanalyzer.business.SpreadPricing;
import com.ib.chart.spreadanalyzer.business.SpreadSelection;
import com.ib.chart.spreadanalyzer.gui.BaseSpreadChart;
import com.ib.jolt.math.NormalDistribution;
import com.ib.jolt.ref.time.Expiry;

import feature.performance.portfolio.ContractModel;
import feature.performance.portfolio.PortfolioData;
import feature.performance.portfolio.PortfolioEntry;
import feature.probabilitylab.model.DebugAreaMapper;
import feature.spreadanalyzer.SpreadAnalyzerHelper;
import feature.spreadanalyzer.SpreadAnalyzerContent;
import feature.spreadanalyzer.SpreadAnalyzerDualExpiryContent;

import java.text.ParseException;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import jclient.AppContext;
import jclient.Contract;
import jclient.MarketDataContract;
import jclient.ContractOwner;
import jclient.PriceSnapshot;
import jclient.record.ContractRecord;
import jclient.record.KeepAlivePreference;

import jutils.ChartLogWriter;
import jutils.ChartLogger;
import jutils.ErrorLog;
import jutils.IterableHelper;
import jutils.pattern.ImmutableArray;
import jutils.pattern.Producer;

import org.jfree.data.Range;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.data.xy.YIntervalSeries;

import trader.common.tag.TagRegistry;

public class SpreadUtils extends SpreadAnalyzerHelper {
    /**
     * Percent a price may rise above its reference before exceedsDefaultTolerance reports it.
     */
    private static final int DEFAULT_TOLERANCE = 5;
    /**
     * Passed as the downward tolerance, in percent, by exceedsDefaultTolerance.
     */
    private static final int DEFAULT_RANGE = 5;

    public static XYSeriesRenderer newSeriesRenderer(XYSeriesCollection data) {
        return new XYSeriesRenderer(data);
    }

    /**
     * Fills the scaler's series with the density of a normal distribution whose spread grows with
     * the square root of the days to expiry, then scales it so the density at midPrice spans
     * minValue to maxValue. Points are added only while the series is empty, so a later call that
     * gets the same series back only updates the scaling. With a zero deviation nothing is plotted
     * or scaled.
     */
    public static SeriesScaler<NormalDistribution> plotNormalDistribution(
            SeriesScaler<NormalDistribution> scaler, final double start, final double end,
            final double midPrice, final double step, final int resolution, final double maxValue,
            final double minValue, final double priceDeviation, final double mean, final int daysToExpiry) {
        ChartLogger.log(ChartLogWriter.DebugArea.CHARTS, Level.FINEST, SpreadUtils.class, "NormalDistribution",
            "start: " + start, " end: " + end, " minValue: " + minValue,
            " maxValue: " + maxValue, " mean: " + mean);
        YIntervalSeries dataSeries = scaler.seriesForKey(new ImmutableArray<Double>(
                start, end, midPrice, step, priceDeviation));

        // The extra day keeps the spread nonzero on the expiry day itself; with priceDeviation 2
        // and 3 days left, sigmaRange is 2 and deviation is 4.
        double sigmaRange = Math.sqrt(1 + daysToExpiry);
        NormalDistribution dist = scaler.getSource();
        final double deviation = priceDeviation * sigmaRange;
        if (deviation != 0) {
            // The cached distribution is reused unless its mean or deviation differs from the
            // requested ones.
            if (dist == null || dist.getDeviation() != deviation || dist.getMean() != mean) {
                dist = new NormalDistribution(mean, deviation);
                scaler.reset();
                scaler.setSource(dist);
            }
            double peakDensity = dist.getProbDensity(midPrice);
            // Dividing the chart height by the density at midPrice maps that density onto the full
            // height: a height of 10 and a density of 0.1 give a scale of 100. A zero density with
            // a nonzero height makes the scale infinite, and it falls back to 1.
            double scaleY = (maxValue - minValue) / peakDensity;
            if (Double.isInfinite(scaleY)) {
                scaleY = 1;
            }
            final double xScale = scaler.getXScale();
            scaler.setCenter(midPrice);
            if (dataSeries.isEmpty()) {
                // Notifications stay off while points are added; they are switched back on after
                // the scaling is set, whether or not points were added.
                dataSeries.setNotify(false);
                final double fineGrain = step;
                // Inside the ±3 deviation band, about resolution points cover its width of 6 *
                // priceDeviation * sigmaRange; with priceDeviation 2, sigmaRange 2 and resolution
                // 120 the grain is 24 / 120 = 0.2. Outside the band, step is used.
                final double roughGrain = 6 * priceDeviation / resolution * sigmaRange;
                // -3std ... 3std
                final Range effectiveRange = new Range(midPrice - 3 * deviation, midPrice + 3 * deviation);
                double grain = fineGrain;
                double xFrom = start;
                // Starting xPrev at -Double.MAX_VALUE, outside the band, makes a start that
                // already lies inside the band count as an outer-to-inner transition on the first
                // pass.
                double xPrev = -Double.MAX_VALUE;
                while (xFrom < end) {
                    if (effectiveRange.contains(xFrom) && !effectiveRange.contains(xPrev)) {
                        // outer->inner transition
                        xFrom = midPrice - 3 * deviation;
                        grain = roughGrain;
                    } else if (!effectiveRange.contains(xFrom) && effectiveRange.contains(xPrev)) {
                        // inner->outer transition
                        grain = fineGrain;
                    }
                    final double probDensity = dist.getProbDensity(xFrom);
                    // Each point's interval runs from 0 up to its density, so the band is filled
                    // down to the axis.
                    dataSeries.add(xFrom, probDensity, 0,
                            probDensity);
                    xPrev = xFrom;
                    xFrom += grain;
                }
            }
            scaler.setYScale(scaleY, false);
            scaler.setXTransform(midPrice - xScale, false);
            scaler.setYTransform(minValue, true);
            dataSeries.setNotify(true);
        }
        return scaler;
    }


    /**
     * Sums and counts in one pass; an empty iterator gives 0 / 0, which is NaN.
     */
    public static double mean(Iterator<Double> values) {
        double meanValue = 0;
        int valuesNumber = 0;
        while (values.hasNext()) {
            meanValue += values.next();
            valuesNumber++;
        }
        return meanValue / valuesNumber;
    }

    /**
     * The same object, including two nulls, matches; a single null never matches; otherwise
     * sameDay decides.
     */
    public static boolean sameExpiry(final Expiry expiry, final Expiry targetExpiry) {
        if (expiry == targetExpiry) {
            return true;
        }
        if (expiry == null || targetExpiry == null) {
            return false;
        }
        return expiry.sameDay(targetExpiry);
    }

    /**
     * The same object, including two nulls, counts as on or before; otherwise a null expiry is
     * never on or before anything.
     */
    public static boolean isExpiryOnOrBefore(Expiry expiry, Expiry targetExpiry) {
        if (expiry == targetExpiry) {
            return true;
        }
        return expiry != null && expiry.compareTo(targetExpiry) <= 0;
    }

    /**
     * produce() supplies the iterator whose mean is taken first; the values themselves are then
     * read through ScalingIterator given that mean, and the square root of the mean of what it
     * yields is returned.
     */
    public static <T extends Iterator<Double> & Producer<T>> double stdDev(T values) {
        final double mean = mean(values.produce());
        return Math.sqrt(mean(new ScalingIterator(values, mean)));
    }

    private static double sqr(double x) {
        return x * x;
    }

    /**
     * Allows a 5% move either way: against a reference of 100, a new price of 106 exceeds it and
     * 95 does not, since a difference of 5 is not greater than 5.
     */
    public static boolean exceedsDefaultTolerance(double newPrice, double refPrice) {
        return exceedsTolerance(newPrice, refPrice, DEFAULT_TOLERANCE, DEFAULT_RANGE);
    }

    // tolerance in %
    public static boolean exceedsTolerance(double newPrice, double refPrice, double up_tolerance, double down_tolerance) {
        // The tolerance is chosen by direction: down_tolerance for a fall and up_tolerance for a
        // rise. The limit is |refPrice| / (100 / tolerance), which is tolerance percent of the
        // reference: with a reference of 80 and a tolerance of 10 the limit is 8, so 89 exceeds
        // and 88 does not. A zero reference makes any change exceed.
        final double diff = newPrice - refPrice;
        final double tolerance = diff < 0 ? down_tolerance : up_tolerance;
        // Prices that are equal under Double.compare never exceed, whatever the tolerance.
        final int comparison = Double.compare(newPrice, refPrice);
        final boolean result;
        if (comparison == 0) {
            result = false;
        } else {
            final double absDiff = Math.abs(diff);
            final double absRef = Math.abs(refPrice);
            result = absDiff > absRef / (100 / tolerance);
        }
        return result;
    }

    /**
     * Looks only at the first contract. A non-empty linked contract wins; otherwise the first
     * contract is kept, unless its linked conid is tradable, in which case the contract that the
     * app's registry holds for that conid replaces it. Without contracts, null is returned.
     */
    public static MarketDataContract pickContract(Iterable<MarketDataContract> contracts) {
        MarketDataContract contractRecord = null;
        final MarketDataContract firstContract = IterableHelper.firstOrDefault(contracts, null);
        if (firstContract == null) {
            return contractRecord;
        }
        final MarketDataContract linkedContract = firstContract.linkedContract();
        if (MarketDataContract.isEmpty(linkedContract)) {
            contractRecord = firstContract;
            final int contractId = firstContract.linkedConid();
            if (isTradable(contractId)) {
                contractRecord = AppContext.instance().contracts().get(contractId).contract();
            }
        } else {
            contractRecord = linkedContract;
        }
        return contractRecord;
    }


    public static MarketDataContract firstLegContract(Iterable<ExpiryRef> legs) {
        final ExpiryRef firstLeg = IterableHelper.firstOrDefault(legs, null);
        // No legs yield MarketDataContract.EMPTY rather than null.
        return firstLeg == null ? MarketDataContract.EMPTY : firstLeg.getLegContract();
    }

    /**
     * Through resolveExpiry, the position's computed expiry takes precedence over the content's
     * back expiry.
     */
    public static Expiry getBackExpiry(SpreadAnalyzerDualExpiryContent content, SpreadPositionBase spreadPosition) {
        return resolveExpiry(content.backExpiry(), spreadPosition);
    }

    /**
     * Through resolveExpiry, the position's computed expiry takes precedence over the content's
     * front expiry.
     */
    public static Expiry getFrontExpiry(SpreadAnalyzerDualExpiryContent content, SpreadPositionBase spreadPosition) {
        return resolveExpiry(content.frontExpiry(), spreadPosition);
    }

    /** The near expiry of the content; without content, the selection's own. */
    public static Expiry nearExpiry(SpreadAnalyzerDualExpiryContent content, SpreadSelection selection) {
        return content != null ? content.frontExpiry() : selection == null ? null : selection.expiry();
    }

    /** The far expiry of the content; without content, the selection's own. */
    public static Expiry farExpiry(SpreadAnalyzerDualExpiryContent content, SpreadSelection selection) {
        return content != null ? content.backExpiry() : selection == null ? null : selection.expiry();
    }

    /** The near expiry of the content; without content, the pricing's own. */
    public static Expiry nearExpiry(SpreadAnalyzerDualExpiryContent content, SpreadPricing pricing) {
        return content != null ? content.frontExpiry() : pricing == null ? null : pricing.expiry();
    }

    /** The far expiry of the content; without content, the pricing's own. */
    public static Expiry farExpiry(SpreadAnalyzerDualExpiryContent content, SpreadPricing pricing) {
        return content != null ? content.backExpiry() : pricing == null ? null : pricing.expiry();
    }

    /** The selections in their order, each once. */
    public static Set<SpreadSelection> toSelectionSet(Collection<SpreadSelection> selections) {
        return new LinkedHashSet<SpreadSelection>(selections);
    }

    /**
     * A null position, or one without a computed expiry, falls back to the default.
     */
    public static Expiry resolveExpiry(Expiry defaultExpiry, SpreadPositionBase spreadPosition) {
        final Expiry expiry = spreadPosition == null ? null : spreadPosition.getComputedExpiry();
        return selectExpiry(defaultExpiry, expiry);
    }

    /**
     * A null contract, or one without a record, yields the Double.MAX_VALUE marker; otherwise the
     * bid of the snapshot's quote is preferred when it has one, else the snapshot's own bid.
     */
    public static double getBidPrice(MarketDataContract contract, KeepAlivePreference keepAlive) {
        if (contract == null) {
            return Double.MAX_VALUE;
        }
        final ContractRecord contractRecord = contract.record();
        if (contractRecord == null) {
            return Double.MAX_VALUE;
        }
        final PriceSnapshot snapshot = contractRecord.snapshot(keepAlive);
        return snapshot.hasQuote() ? snapshot.quote().bid() : snapshot.bid();
    }

    /**
     * Same as getBidPrice, except that without a quote the ask is read from the snapshot's
     * askQuote.
     */
    public static double getAskPrice(MarketDataContract contract, KeepAlivePreference keepAlive) {
        if (contract == null) {
            return Double.MAX_VALUE;
        }
        final ContractRecord contractRecord = contract.record();
        if (contractRecord == null) {
            return Double.MAX_VALUE;
        }
        final PriceSnapshot snapshot = contractRecord.snapshot(keepAlive);
        return snapshot.hasQuote() ? snapshot.quote().ask() : snapshot.askQuote().ask();
    }

    /**
     * A null contract yields the Double.MAX_VALUE marker; otherwise the mark value comes from the
     * contract's market data.
     */
    public static double getMarkPrice(MarketDataContract contract, KeepAlivePreference keepAlive) {
        if (contract == null) {
            return Double.MAX_VALUE;
        }
        return contract.marketData().mark().value();
    }


    /**
     * Logs each rejected contract and its reason to the debug area for the chart's kind, and warns
     * once in the error log when any response has rejections. A response that reports rejections
     * but returns a null map still counts toward the result, even though nothing is logged for it.
     */
    public static <TContent extends SpreadAnalyzerContent> boolean logRejections(final Iterable<SpreadAnalyzerResponse> responses,
                                                                                 final BaseSpreadChart<?, ?, TContent> chart) {
        boolean hasRejections = false;
        final ChartLogWriter.DebugArea chartLogArea = DebugAreaMapper.toDebugArea(chart.chartKind());
        for (SpreadAnalyzerResponse response : responses) {
            if (!response.hasRejectedPositions()) {
                continue;
            }
            hasRejections = true;
            final Map<MarketDataContract, ?> rejectedPositions = response.getRejectedPositions();
            if (rejectedPositions == null) {
                continue;
            }
            for (Map.Entry<MarketDataContract, ?> reject : rejectedPositions.entrySet()) {
                ChartLogger.log(chartLogArea, Level.WARNING, chart, "ec=", reject.getKey() == null ? null : reject.getKey().describe(true),
                        " was rejected, because of reason =[", reject.getValue(), "]");
            }
        }
        if (hasRejections) {
            ErrorLog.warn(TagRegistry.POSITIONS_REJECTED.text());
        }
        return hasRejections;
    }

    public static boolean isTradable(int conid) {
        final boolean contractExists = ErrorLog.isValidConid(conid);
        // conid -1 is never tradable
        return contractExists && conid != -1;
    }

    /**
     * The price source depends on the instrument: for bid/ask instruments it is the bid when
     * pnlSign >= 0 and the ask otherwise, falling back to the mark when that side is
     * Double.MAX_VALUE; model-priced instruments use the model price; all others use the mark. For
     * example, a short position (pnlSign -1) with no ask uses the mark.
     */
    public static double getPositionPrice(PortfolioEntry entry, int pnlSign) {
        double price = Double.MAX_VALUE;
        if (entry == null) {
            return price;
        }
        if (entry.getInstrument().usesBidAsk()) {
            price = pnlSign >= 0 ? entry.bidPrice() : entry.askPrice();
            if (price == Double.MAX_VALUE) {
                // The fallback to the mark still happens here; this only adds a warning when the
                // entry does not allow mark prices.
                if (!entry.allowsMarkPrice()) {
                    ErrorLog.log("RNS Warning: using mark price instead of bid or ask for pnl calculation of " + entry);
                }
                price = entry.markPrice();
            }
        } else if (entry.getInstrument().usesModelPrice()) {
            price = entry.modelPrice();
        } else {
            price = entry.markPrice();
        }
        // Warns when no source gave a price, unless the instrument's market data is optional.
        if (price == Double.MAX_VALUE && !entry.getInstrument().isMarketDataOptional()) {
            ErrorLog.logf("RNS Warning: no valid market data for %s conid: %s",
                    new Object[]{entry, entry.getInstrument().conid()});
        }
        return price;
    }

    /** The position price of portfolio data that holds an entry; Double.MAX_VALUE for other data. */
    public static double getPrice(PortfolioData data, int pnlSign) {
        return data instanceof PortfolioEntry ? getPositionPrice((PortfolioEntry) data, pnlSign) : Double.MAX_VALUE;
    }

    /**
     * The price of a position of the given signed quantity in the model's contract: the position
     * price of portfolio data, else the mark price of the contract.
     */
    public static double priceOf(ContractModel model, int quantity) {
        if (model instanceof PortfolioEntry) {
            // The quantity serves as pnlSign, so a long or flat quantity prices at the bid and a
            // short one at the ask.
            return getPositionPrice((PortfolioEntry) model, quantity);
        }
        return getMarkPrice(model.getContract(), KeepAlivePreference.AS_IS);
    }

    /** The last price of the contract; Double.MAX_VALUE when it has none. */
    public static double lastPrice(MarketDataContract contract, KeepAlivePreference keepAlive) {
        // An empty contract yields the Double.MAX_VALUE marker without reading market data.
        if (MarketDataContract.isEmpty(contract)) {
            return Double.MAX_VALUE;
        }
        return contract.getMarketData().getSnapshot(keepAlive).getLastPrice();
    }

    /** The underlying of the first of the refs; EMPTY without refs. */
    public static MarketDataContract underlyingOf(Set<ExpiryRef> expiryRefs) {
        final ExpiryRef first = IterableHelper.firstOrDefault(expiryRefs, null);
        return first == null ? MarketDataContract.EMPTY : first.getUnderlying();
    }

    /** The expiry of the contract; null for a contract without one. */
    public static Expiry expiryOf(Contract contract) {
        // Contracts of other types, and those with an empty expiry string, have no expiry; an
        // unparsable expiry is logged as a warning and also gives null.
        if (!(contract instanceof MarketDataContract) || ErrorLog.isEmpty(((MarketDataContract) contract).getExpiry())) {
            return null;
        }
        try {
            return Expiry.valueOf(((MarketDataContract) contract).getExpiry());
        } catch (ParseException e) {
            ErrorLog.warn("Invalid expiry " + ((MarketDataContract) contract).getExpiry() + " of " + contract);
            return null;
        }
    }

    /** Whether a contract of the given expiry lies beyond the requested expiry. */
    public static boolean excludes(Expiry requested, Expiry contractExpiry) {
        // A contract without an expiry is never excluded.
        return contractExpiry != null && contractExpiry.after(requested);
    }

    /** The expiry computed from a position wins over the default one. */
    public static Expiry selectExpiry(Expiry defaultExpiry, Expiry computedExpiry) {
        return computedExpiry != null ? computedExpiry : defaultExpiry;
    }

    /** The owners of each adopted contract. */
    private static final Map<Contract, Set<ContractOwner>> owners = new IdentityHashMap<>();

    /** The owner holds the contract from now on; returns the contract. */
    public static <T extends Contract> T adopt(T contract, ContractOwner owner) {
        if (contract != null) {
            synchronized (owners) {
                // Identity map and set mean that equal but distinct contracts or owners are
                // tracked apart; adopting the same owner twice keeps it once.
                owners.computeIfAbsent(contract, c -> Collections.newSetFromMap(new IdentityHashMap<ContractOwner, Boolean>())).add(owner);
            }
        }
        return contract;
    }

    /** The owner no longer holds the contract; a contract without owners is forgotten. */
    public static void release(Contract contract, ContractOwner owner) {
        if (contract == null) {
            return;
        }
        synchronized (owners) {
            Set<ContractOwner> held = owners.get(contract);
            // The entry is dropped only when this removal empties its set; releasing an owner that
            // never adopted the contract changes nothing.
            if (held != null && held.remove(owner) && held.isEmpty()) {
                owners.remove(contract);
            }
        }
    }

    /** The contract's description, with the content that shows it when there is one. */
    public static String describe(SpreadAnalyzerContent content, Contract contract) {
        // A null contract is shown as "null"; a null content leaves the description without the "
        // in " suffix.
        String text = contract == null ? "null" : contract.getDescription();
        return content == null ? text : text + " in " + content;
    }

    /**
     * A null entry yields the Double.MAX_VALUE marker; otherwise the entry's own value is
     * returned.
     */
    public static double getPositionValue(PortfolioEntry entry) {
        double price = Double.MAX_VALUE;
        if (entry == null)
            return price;
        return entry.value();
    }

    public static Set<MarketDataContract> collectContracts(Set<ExpiryRef> allRefs) {
        // A null set gives the shared empty set from Collections, which cannot be modified.
        if (allRefs == null) {
            return Collections.emptySet();
        }
        // A HashSet merges refs that point to equal contracts and keeps no order.
        final Set<MarketDataContract> contracts = new HashSet<>();
        for (ExpiryRef ref : allRefs) {
            contracts.add(ref.getContract());
        }
        return contracts;
    }

    static double square(double x) {
        return sqr(x);
    }
}
