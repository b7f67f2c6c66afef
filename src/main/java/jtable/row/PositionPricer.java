/*
 * Computes position figures for account specs (totals, average prices, market values, percentages
 * and lending room) by asking the position calculator for a possibly adjusted spec. When
 * aggregation applies, it also asks one calculator per account id the session lists for that spec.
 * The static methods take a contract and a spec directly, while the ClientContext methods read the
 * contract, spec and flags from a row and delegate to them. Double.MAX_VALUE marks a missing
 * value: the aggregation loops skip accounts that return it and replace it with zero once a real
 * value arrives. An instance holds a row model and registers an account listener when constructed,
 * which dispose removes again.
 */
package jtable.row;

import feature.combo.position.AggregationSource;
import feature.combo.position.ComboPositionAggregation;
import feature.evrule.CalculationError;
import feature.evrule.CalculationFailure;
import feature.evrule.EvaluationResult;
import feature.evrule.EvaluationRules;
import feature.evrule.Evaluator;
import feature.partitions.Partitions;
import feature.partitions.ui.PositionRow;

import elradex.Decimals;
import elradex.PricingContext;

import jalrotor.AccountListener;
import jalrotor.def.AccountSpec;
import jalrotor.def.WMAccountSpec;

import java.util.Iterator;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

import jcolumn.AbstractPositionColumn;
import jcolumn.model.ContractColumn;

import talrenex.PositionCalculator;
import talrenex.calc.CalcResult;
import talrenex.calc.PositionCalculation;
import talrenex.calc.PriceResult;
import talrenex.calc.ValueModel;

import jfix.InstrumentDetails;

import jutils.ErrorLog;

import portfolio.PositionValue;
import portfolio.SummaryPosition;
import portfolio.asset.AssetRow;

import trader.cm.AccountManager;

public class PositionPricer
{
    /**
     * Row model whose account selection decides which spec refreshSpec applies; refreshSpec also
     * accepts null here and then uses the session default.
     */
    private RowModel context;
    /**
     * Shared column passed by positionDefaultValue and isShortAdjusted; columnValueAgg only asks
     * it for a contract when neither row-specific branch applies.
     */
    private static final ContractColumn defaultColumn = new RowModelProvider();
    /**
     * Built with this pricer at field initialisation, so it exists before the constructor
     * registers it.
     */
    private AccountListener _listener = new AccountSpecListener(this);

    private static AppContext session()
    {
        return AppContext.instance();
    }

    /**
     * context must be set before refreshSpec, which reads it; the listener is registered last and
     * stays on the account manager until dispose is called.
     */
    public PositionPricer(RowModel context)
    {
        this.context = context;
        refreshSpec();
        registerListener();
    }

    /**
     * A null source is treated as no combo aggregation instead of failing.
     */
    protected static ComboPositionAggregation aggregationOf(AggregationSource x)
    {
        if (x == null)
            return ComboPositionAggregation.NONE;
        return x.aggregation();
    }

    /**
     * An absent or empty selection falls back to the session default spec, but an allocation spec
     * whose allocation is still null is left alone and nothing is applied.
     */
    public void refreshSpec()
    {
        if (context == null || context.accountSelection() == null || context.accountSelection().isEmpty())
        {
            AccountSpec spec = session().defaultAccountSpec();
            if (spec.isAllocation() && spec.allocation() == null)
                return;
            applyDefaultSpec(session().defaultAccountSpec());
        }
        else
            applyDefaultSpec(context.accountSelection().spec());
    }

    private void registerListener()
    {
        session().accountManager().addListener(_listener);
    }

    /**
     * The null check lets dispose run even if the listener field has been cleared.
     */
    protected void unregisterListener()
    {
        if (_listener != null)
            session().accountManager().removeListener(_listener);
    }

    /**
     * Removes the listener first, then releases this object through ErrorLog.
     */
    public void dispose()
    {
        unregisterListener();
        ErrorLog.release(this);
    }

    /**
     * An unset spec is replaced by the session default before the session's calculator registry is
     * asked, so callers may pass an unset spec.
     */
    public static PositionCalculator calculatorFor(AccountSpec spec)
    {
        if (AccountSpec.isUnset(spec))
            spec = session().defaultAccountSpec();

        return session().calculators().forSpec(spec);
    }

    /**
     * Package-level access to the pricer's row model; modelOf returns the same field.
     */
    static RowModel getContext(PositionPricer pricer)
    {
        return pricer.context;
    }

    static void reapplySpec(AccountSpec spec)
    {
        applyDefaultSpec(spec);
    }

    /**
     * Only requests the calculator for the spec through calculatorFor, which applies the same
     * default fallback.
     */
    private static void applyDefaultSpec(AccountSpec spec)
    {
        calculatorFor(spec);
    }

    /**
     * When nonNegative is set and backing out combos nets the total to zero, the total is taken
     * again without combo aggregation. A position held only inside combos therefore still counts
     * as present.
     */
    public static final boolean meetsThreshold(MarketDataContract c, AccountSpec spec, boolean wmaggr, boolean nonNegative, ComboPositionAggregation comboAggr)
    {
        spec = adjustedSpec(c, spec);
        double value = totalValue(c, spec, wmaggr, comboAggr);
        if (nonNegative)
        {
            if (Decimals.isZero(value) && comboAggr == ComboPositionAggregation.BACKOUT)
                return Decimals.isDefined(totalValue(c, spec, wmaggr, ComboPositionAggregation.NONE));
            return Decimals.isDefined(value);
        }
        return Decimals.isDefined(value);
    }

    /**
     * The spec is adjusted for this conid before the calculator is chosen, so partition backout
     * settings apply here too.
     */
    public static double valueForConid(int conid, AccountSpec spec, ComboPositionAggregation comboAggr)
    {
        spec = adjustSpecForConid(conid, spec);
        PositionCalculator calc = calculatorFor(spec);
        return calc.valueForConid(conid, comboAggr);
    }

    /**
     * The spec's own calculator contributes only when its group key is not empty; otherwise the
     * sum starts at 0. With aggregation the per-account values are added. For example, own
     * MAX_VALUE, then accounts giving 5, MAX_VALUE and 3, yields 0+5=5, then skip, then 8.
     */
    public static double totalValue(MarketDataContract c, AccountSpec spec, boolean wmaggr, ComboPositionAggregation comboAggr)
    {
        AccountSpec adjusted = adjustedSpec(c, spec);
        String key = wmKeyOf(adjusted);
        boolean includeAccounts = hasWmKey(wmaggr, adjusted);
        double result = ErrorLog.isEmpty(key) ? 0.0 : calculatorFor(adjusted).position(c, comboAggr);
        if (includeAccounts)
        {
            Iterator<String> itr = session().accountIds(adjusted, true).iterator();
            while (itr.hasNext())
            {
                PositionCalculator calc = calculatorFor(new AccountSpec(itr.next()));
                double value = calc.position(c, comboAggr);
                // accounts without a value are skipped
                if (value == Double.MAX_VALUE)
                    continue;
                // A missing running total is reset to 0 before adding, so one real account value
                // replaces the missing marker instead of overflowing it.
                result = (result == Double.MAX_VALUE ? 0 : result) + value;
            }
            return result;
        }
        // Runs only without account aggregation, because that branch returns early. It compares
        // the adjusted and unadjusted specs without combo aggregation and warns once, since the
        // reported flag is set on the first mismatch.
        if (adjusted != spec)
        {
            if (ErrorLog.isNotEmpty(key) && !session().services().specAdjuster().isMismatchReported())
            {
                double value = calculatorFor(spec).position(c, ComboPositionAggregation.NONE);
                double value2 = calculatorFor(adjusted).position(c, ComboPositionAggregation.NONE);
                if (!Decimals.matches(c, value2, value))
                {
                    session().services().specAdjuster().setMismatchReported(true);
                    ErrorLog.warning("Detected mismatch for conid:" + c.conid() + ": " + spec + " adjusted:" + adjusted + " v1:" + value + " v2:" + value2);
                }
            }
        }
        return result;
    }

    /**
     * Returns MAX_VALUE when there is no calculator, the contract is invalid or the contract is
     * not SLB. Otherwise it combines the underlying stock position, the SLB position, the stock's
     * available quantity or limit, and SLB sells of type '2'.
     */
    public static double availableForLending(final MarketDataContract contract, AccountSpec s, boolean createRegressionFile) {
        s = adjustedSpec(contract, s);
        double availableForLending = Double.MAX_VALUE;
        final PositionCalculator calculatorFor = calculatorFor(s);
        if (calculatorFor == null) {
            return availableForLending;
        }
        if (MarketDataContract.isInvalid(contract)) {
            return availableForLending;
        }
        if (contract.instrumentType() != InstrumentDetails.SLB) {
            return availableForLending;
        }
        final int stkConid = contract.underlyingConid();
        final double stkPosition = calculatorFor.quantity(stkConid);
        final double slbPosition = calculatorFor.quantity(contract.conid());
        final double stkAvailableForLending = calculatorFor.availableForLending(stkConid);
        final double slbSells = calculatorFor.sells(contract.conid(), '2');
        final AccountManager manager = session().accountManager();
        final Decimals limits = manager.limits().forConid(stkConid);
        final double stkSlbPositionLimit = (limits == null) ? Double.MAX_VALUE : limits.slbPositionLimit();
        // a set position limit replaces the stock's available quantity
        final double available = ErrorLog.isSet(stkSlbPositionLimit) ? stkSlbPositionLimit : stkAvailableForLending;
        // A lending account whose stock is not included is rated on SLB figures alone, through
        // clampedDifference rather than netLendingAvailable.
        boolean slbOnly = false;
        if (s != null) {
            final boolean lendingAccount = manager.isLendingAccount(ErrorLog.accountKey(s.accountId()));
            if (lendingAccount) {
                final boolean stockIncluded = manager.includesStock(ErrorLog.accountKey(s.accountId()));
                if (!stockIncluded) {
                    slbOnly = true;
                }
            }
        }
        if (slbOnly) {
            availableForLending = clampedDifference(slbPosition, available, slbSells);
        }
        else {
            availableForLending = netLendingAvailable(stkPosition, slbPosition, available, slbSells);
        }
        // The flag only adds a debug line with every input; the result is the same either way.
        if (createRegressionFile) {
            ErrorLog.debug("AvailableForLending: conid=" + contract.conid() + ", stkConid=" + stkConid + ", stkPosition=" + stkPosition + ", slbPosition=" + slbPosition + ", stkAvailableForLending=" + stkAvailableForLending + ", stkSlbPositionLimit=" + stkSlbPositionLimit + ", availableForLending=" + available + ", slbSells=" + slbSells + ", result=" + availableForLending);
        }
        return availableForLending;
    }

    /**
     * Invalid inputs count as 0. The first term lends what is available after sells, capped by the
     * stock held and floored at 0; the second subtracts any net short. For example, stock 100, SLB
     * -150, available 80, sells 20 gives min(60,100)=60 plus min(-50,0)=-50, so 10.
     */
    public static double netLendingAvailable(double stkPosition, double slbPosition, double availableForLending, double slbSells) {
        stkPosition = ErrorLog.isValid(stkPosition) ? stkPosition : 0.0;
        slbPosition = ErrorLog.isValid(slbPosition) ? slbPosition : 0.0;
        availableForLending = ErrorLog.isValid(availableForLending) ? availableForLending : 0.0;
        slbSells = ErrorLog.isValid(slbSells) ? slbSells : 0.0;
        return Math.max(Math.min(availableForLending - slbSells, stkPosition), 0.0) + Math.min(stkPosition + slbPosition, 0.0);
    }

    /**
     * Invalid inputs count as 0 and the result is never negative: available 50 with sells 70 gives
     * 0, available 80 with sells 20 gives 60.
     */
    public static double clampedDifference(double slbPosition, double availableForLending, double slbSells) {
        availableForLending = ErrorLog.isValid(availableForLending) ? availableForLending : 0.0;
        slbSells = ErrorLog.isValid(slbSells) ? slbSells : 0.0;
        return Math.max(availableForLending - slbSells, 0.0);
    }

    /**
     * Prices one unit of a position at the mark: the result is the mark times the multiplier, the
     * totals the difference to the average cost at that multiplier. A multiplier below 1 counts as
     * 1; an invalid average cost fails the totals only.
     */
    public static PositionCalculation clampedDifference(double averageCost, int multiplier, double markPrice)
    {
        // Average cost 10, multiplier 100 and mark 12 give a result of 1200 and totals of 200;
        // multiplier 0 gives 12 and 2.
        int units = Math.max(multiplier, 1);
        final CalcResult value = new CalcResult(markPrice * units);
        final CalcResult difference = ErrorLog.isValid(averageCost)
            ? new CalcResult((markPrice - averageCost) * units) : CalcResult.NONE;
        // Both values are computed once here and captured, so later calls on the returned
        // calculation give the same results.
        return new PositionCalculation()
        {
            @Override
            public CalcResult getResult()
            {
                return value;
            }

            @Override
            public CalcResult getTotals()
            {
                return difference;
            }
        };
    }

    /**
     * Same accumulation as totalValue, but by key through valueForKey, and without adjusting the
     * spec for partitions.
     */
    public static double sumByKey(String key, AccountSpec spec, boolean wmaggr)
    {
        String keyWM = wmKeyOf(spec);
        boolean includeAccounts = hasWmKey(wmaggr, spec);
        double result = ErrorLog.isEmpty(keyWM) ? 0.0 : calculatorFor(spec).valueForKey(key);
        if (includeAccounts)
        {
            Iterator<String> itr = session().accountIds(spec, true).iterator();
            while (itr.hasNext())
            {
                PositionCalculator calc = calculatorFor(new AccountSpec(itr.next()));
                double value = calc.valueForKey(key);
                if (value == Double.MAX_VALUE)
                    continue;
                result = (result == Double.MAX_VALUE ? 0 : result) + value;
            }
        }
        return result;
    }

    /**
     * Non-WM specs have no group key, so callers get null here.
     */
    private static final String wmKeyOf(AccountSpec spec)
    {
        if (!(spec instanceof WMAccountSpec))
            return null;
        else
            return ((WMAccountSpec)spec).groupKey();
    }

    /**
     * A WM spec with an empty group key aggregates its accounts whatever the flag, which matches
     * the callers skipping that spec's own calculator.
     */
    private static final boolean hasWmKey(boolean wmaggr, AccountSpec spec)
    {
        if (!(spec instanceof WMAccountSpec))
            return wmaggr;
        else
            return ErrorLog.isEmpty(((WMAccountSpec)spec).groupKey()) || wmaggr;
    }

    /**
     * The plain path returns the spec's own average price. When aggregating, or when showing a
     * factor-adjusted bond, sizes and costs are summed instead: own size 10 at price 5 costs 50
     * and a child of size 30 at price 7 costs 210 (multiplier 1), so the result is 260/40=6.5.
     */
    public static PriceResult averagePrice(MarketDataContract c, AccountSpec spec, boolean wmaggr, PagePnlInfo.AveragePriceScope scope, ComboPositionAggregation comboAggr)
    {
        spec = adjustedSpec(c, spec);
        String key = wmKeyOf(spec);
        boolean includeWM = hasWmKey(wmaggr, spec);
        PriceResult result = ErrorLog.isEmpty(key) ? PriceResult.EMPTY : calculatorFor(spec).averagePrice(c, comboAggr);
        if (includeWM || (scope == PagePnlInfo.AveragePriceScope.DISPLAY && c.isBond() && c.bondDetails().isFactorAdjusted()))
        {
            double positionSize = ErrorLog.isEmpty(key) ? 0.0 : calculatorFor(spec).positionSize(c);
            if (positionSize == Double.MAX_VALUE)
                positionSize = 0.0;
            // Turns the own average price into a total cost (size times multiplier times price) so
            // that child costs can be added to it.
            PriceResult instrumentResult = adjustedPrice(c.pricingContext(), c.multiplier(), positionSize, result);
            if (instrumentResult.hasError())
                return instrumentResult;
            double showAveragePrice = 0.0;
            if (instrumentResult.value() != Double.MAX_VALUE)
                showAveragePrice = instrumentResult.value();

            Iterator<String> itr = session().accountIds(spec, true).iterator();
            while (itr.hasNext())
            {
                AccountSpec childSpec = new AccountSpec(itr.next());
                double sizeChild = calculatorFor(childSpec).positionSize(c);
                PriceResult childPrice = calculatorFor(childSpec).averagePrice(c, ComboPositionAggregation.NONE);
                // A child missing either its size or its price is left out of both sums, so it
                // shifts neither the cost nor the divisor.
                if (sizeChild == Double.MAX_VALUE || childPrice.value() == Double.MAX_VALUE)
                    continue;
                positionSize += sizeChild;
                PriceResult instrumentCostResult = adjustedPrice(c.pricingContext(), c.multiplier(), sizeChild, childPrice);
                // The first cost error from any account is returned at once, and the partial sums
                // are dropped.
                if (instrumentCostResult.hasError())
                    return instrumentCostResult;
                showAveragePrice += instrumentCostResult.value();
            }

            // With a total size of 0 the result stays the spec's own average price instead of a
            // division by zero.
            if (positionSize != 0)
            {
                result = new PriceResult(showAveragePrice / positionSize);
                // Bonds with a factor multiplier are rescaled by the session's bond factor and
                // shown as an absolute price; a missing factor returns an error that carries the
                // own cost as its value.
                if (scope == PagePnlInfo.AveragePriceScope.DISPLAY && c.isBond() && c.bondDetails().hasFactorMultiplier())
                {
                    double bondMultiplier = session().services().bondFactors().multiplier(c);
                    if (bondMultiplier != Double.MAX_VALUE)
                    {
                        result = new PriceResult((Math.abs(showAveragePrice) / (bondMultiplier * Math.abs(positionSize) * c.multiplier())));
                    }
                    else
                    {
                        EvaluationResult errors = new EvaluationResult();
                        errors.addError(new CalculationFailure(CalculationError.ErrorType.MISSING_BOND_FACTOR_MULTIPLIER));
                        errors.setValue(instrumentResult.value());
                        return new PriceResult(errors);
                    }
                }
            }
        }

        // EMPTY is returned as it is; a null or zero price becomes INVALID.
        if (result == PriceResult.EMPTY)
            return result;
        if (result == null || result.value() == 0.0)
            result = PriceResult.INVALID;

        return result;
    }

    public static double valueWithModel(MarketDataContract c, AccountSpec spec, boolean walg, ValueModel model)
    {
        spec = adjustedSpec(c, spec);
        return valueForConidWithModel(c.conid(), spec, walg, model);
    }

    /**
     * Same accumulation as totalValue, using the calculators' modelValue for the given model.
     */
    public static double valueForConidWithModel(int conid, AccountSpec spec, boolean wmaggr, ValueModel model)
    {
        spec = adjustSpecForConid(conid, spec);
        String key = wmKeyOf(spec);
        boolean includeAccounts = hasWmKey(wmaggr, spec);
        double result = ErrorLog.isEmpty(key) ? 0.0 : calculatorFor(spec).modelValue(conid, model);
        if (includeAccounts)
        {
            Iterator<String> itr = session().accountIds(spec, true).iterator();
            while (itr.hasNext())
            {
                PositionCalculator calc = calculatorFor(new AccountSpec(itr.next()));
                double value = calc.modelValue(conid, model);
                if (value == Double.MAX_VALUE)
                    continue;
                result = (result == Double.MAX_VALUE ? 0 : result) + value;
            }
        }

        return result;
    }

    /**
     * Unlike the other sums, an empty key starts at MAX_VALUE. If no account then supplies a
     * value, the result stays missing instead of becoming 0.
     */
    public static double weightedValue(int conid, double qtyRatio, boolean aggregate, ValueModel refModel, AccountSpec spec, boolean wmaggr, ComboPositionAggregation comboAggr)
    {
        spec = adjustSpecForConid(conid, spec);
        double result = 0.0;
        String key = wmKeyOf(spec);
        if (ErrorLog.isEmpty(key))
            result = Double.MAX_VALUE;
        else
            result = calculatorFor(spec).weightedValue(conid, qtyRatio, aggregate, refModel, comboAggr);

        if (hasWmKey(wmaggr, spec))
        {
            Iterator<String> itr = session().accountIds(spec, true).iterator();
            while (itr.hasNext())
            {
                PositionCalculator calc = calculatorFor(new AccountSpec(itr.next()));
                double value = calc.weightedValue(conid, qtyRatio, aggregate, refModel, comboAggr);
                if (value == Double.MAX_VALUE)
                    continue;
                result = (result == Double.MAX_VALUE ? 0 : result) + value;
            }
        }

        return result;
    }

    public static double valueAt(MarketDataContract c, double value, AccountSpec spec, boolean aggregate, ComboPositionAggregation comboAggr)
    {
        return valueAtConid(c, c.conid(), value, spec, aggregate, comboAggr);
    }

    /**
     * The spec is adjusted from contract c while the calculators are asked about conid, so the two
     * may differ.
     */
    public static double valueAtConid(MarketDataContract c, int conid, double value, AccountSpec spec, boolean aggregate, ComboPositionAggregation comboAggr)
    {
        spec = adjustedSpec(c, spec);
        String key = wmKeyOf(spec);
        boolean includeAccounts = hasWmKey(aggregate, spec);
        double result = ErrorLog.isEmpty(key) ? 0.0 : calculatorFor(spec).marketValue(c, conid, value, comboAggr);
        if (includeAccounts)
        {
            Iterator<String> itr = session().accountIds(spec, true).iterator();
            while (itr.hasNext())
            {
                PositionCalculator calc = calculatorFor(new AccountSpec(itr.next()));
                double accountResult = calc.marketValue(c, conid, value, comboAggr);
                if (accountResult == Double.MAX_VALUE)
                    continue;
                result = (result == Double.MAX_VALUE ? 0 : result) + accountResult;
            }
        }

        // a zero total is reported as unavailable
        if (result == 0)
            return Double.MAX_VALUE;
        else
            return result;
    }

    /**
     * With aggregation the result is the combined percentage from percentOfValue; otherwise the
     * single calculator's totalMarketValue is returned directly.
     */
    public static double ratioValue(MarketDataContract c, double refValue, AccountSpec spec, boolean aggregate, ComboPositionAggregation comboAggr)
    {
        spec = adjustedSpec(c, spec);
        if (hasWmKey(aggregate, spec))
            return percentOfValue(c, c.conid(), refValue, spec, comboAggr);
        else
        {
            PositionCalculator calc = calculatorFor(spec);
            return calc.totalMarketValue(c, refValue, comboAggr);
        }
    }

    /**
     * Each source adds its market value to the numerator and its percent of total to the
     * denominator, but only when both are valid and the percent is not 0. A value of 50 out of a
     * total of 200 adds 50 and 25. The result is 100 times their ratio, or MAX_VALUE if nothing
     * counted.
     */
    private static double percentOfValue(MarketDataContract c, int conid, double refValue, AccountSpec spec, ComboPositionAggregation backoutCombos)
    {
        spec = adjustedSpec(c, spec);
        double numerator = 0.0, denominator = 0.0;
        String key = wmKeyOf(spec);
        double value = ErrorLog.isEmpty(key) ? 0.0 : calculatorFor(spec).marketValue(c, conid, refValue, backoutCombos);
        double refVal = ratioPercent(value, ErrorLog.isEmpty(key) ? 0.0 : calculatorFor(spec).totalMarketValue(c, refValue, backoutCombos));
        if (isPairValid(value, refVal))
        {
            numerator += value;
            denominator += refVal;
        }

        Iterator<String> itr = session().accountIds(spec, true).iterator();
        while (itr.hasNext())
        {
            AccountSpec aSpec = new AccountSpec(itr.next());
            PositionCalculator calc = calculatorFor(aSpec);
            value = calc.marketValue(c, conid, refValue, backoutCombos);
            refVal = ratioPercent(value, calculatorFor(aSpec).totalMarketValue(c, refValue, backoutCombos));
            if (!isPairValid(value, refVal))
                continue;
            numerator += value;
            denominator += refVal;
        }
        if (isPairValid(numerator, denominator))
            return 100.0 * numerator / denominator;
        else
            return Double.MAX_VALUE;
    }

    /**
     * Zero or invalid inputs give 0, which isPairValid then rejects; otherwise the sign is
     * dropped, so 50 against -200 gives 25.
     */
    private static final double ratioPercent(double value, double total)
    {
        if (value == 0.0 || total == 0.0 || !ErrorLog.isValid(value) || !ErrorLog.isValid(total))
            return 0.0;
        else
            return Math.abs(100 * value / total);
    }

    private static final boolean isPairValid(double value, double reference)
    {
        if (!ErrorLog.isValid(value) || !ErrorLog.isValid(reference))
            return false;
        return reference != 0.0;
    }

    /**
     * True when the default column value is non-zero.
     */
    public static boolean isShort(final ClientContext context)
    {
        return Decimals.isNonZero(positionDefaultValue(context));
    }

    public static boolean isShortNoAdjust(final ClientContext context)
    {
        return isShortAdjusted(context, false);
    }

    /**
     * A row with its own spec is read straight from the default column. It is retried without
     * combo aggregation only when aggregateWM is set, the value is zero and the row backs out
     * combos. Other rows go through meetsThreshold, with aggregateWM as its nonNegative flag.
     */
    public static boolean isShortAdjusted(final ClientContext context, final boolean aggregateWM)
    {
        if (context.ownAccountSpec() != null)
        {
            final double positionDefaultValue = positionDefaultValue(context);
            if (aggregateWM)
            {
                if (Decimals.isZero(positionDefaultValue))
                {
                    // context must implement AggregationSource, as in the other ClientContext
                    // methods, or this cast throws ClassCastException.
                    if (aggregationOf((AggregationSource) context) == ComboPositionAggregation.BACKOUT)
                        return Decimals.isDefined(columnValueAgg(context, defaultColumn, ComboPositionAggregation.NONE));
                }
            }
            return Decimals.isDefined(positionDefaultValue);
        }
        else
        {
            final MarketDataContract contract = context.contract();
            if (MarketDataContract.isInvalid(contract))
                return false;
            return meetsThreshold(contract, context.accountSpec(), context.aggregateWm(), aggregateWM, aggregationOf((AggregationSource) context));
        }
    }

    public static double valueOfPosition(final ClientContext context, final double value)
    {
        return valueAt(context.contract(), value, context.accountSpec(), context.aggregateWm(), aggregationOf((AggregationSource) context));
    }

    public static double ratioOfPosition(final ClientContext context, final double value)
    {
        return ratioValue(context.contract(), value, context.accountSpec(), context.aggregateWm(), aggregationOf((AggregationSource) context));
    }

    /**
     * The contract's evaluated price becomes the reference value; an evaluation error is returned
     * unchanged, without any position lookup.
     */
    public static EvaluationResult positionAmount(final ClientContext context)
    {
        final MarketDataContract contract = context.contract();
        final EvaluationResult criteria = Evaluator.evaluate(contract, KeepAlivePreference.MANAGED_INTERNALLY);
        if (criteria.hasError())
            return criteria;
        final EvaluationResult c = new EvaluationResult();
        c.setValue(valueAt(contract, criteria.value(), context.accountSpec(), context.aggregateWm(), aggregationOf((AggregationSource) context)));
        return c;
    }

    /**
     * Same price evaluation as positionAmount, but the result goes through ratioValue, so it is a
     * percentage rather than an amount.
     */
    public static EvaluationResult positionAmountRatio(final ClientContext context)
    {
        final MarketDataContract contract = context.contract();
        final EvaluationResult criteria = Evaluator.evaluate(contract, KeepAlivePreference.MANAGED_INTERNALLY);
        if (criteria.hasError())
            return criteria;
        final EvaluationResult c = new EvaluationResult();
        c.setValue(ratioValue(contract, criteria.value(), context.accountSpec(), context.aggregateWm(), aggregationOf((AggregationSource) context)));
        return c;
    }

    public static double modelValueOf(final ClientContext context, final ValueModel model)
    {
        return valueWithModel(context.contract(), context.accountSpec(), context.aggregateWm(), model);
    }

    /**
     * additionalPosition is passed as weightedValue's quantity ratio, with the spec already
     * adjusted for the contract.
     */
    public static double positionValueWith(final ClientContext context, final double additionalPosition, final boolean aggregate, final ValueModel model)
    {
        final AccountSpec spec = adjustedSpec(context.contract(), context.accountSpec());
        return weightedValue(context.contract().conid(),
                additionalPosition,
                aggregate,
                model,
                spec,
                context.aggregateWm(), aggregationOf((AggregationSource) context));
    }

    public static double positionDefaultValue(final ClientContext context)
    {
        return columnValue(context, defaultColumn);
    }

    public static double columnValue(final ClientContext context, final ContractColumn column)
    {
        return columnValueAgg(context, column, aggregationOf((AggregationSource) context));
    }

    /**
     * Row type 20 is read from the PositionRow's SummaryPosition and asset rows from their
     * PositionValue, and a null one gives MAX_VALUE. Rows with their own spec ask that calculator
     * directly, with no adjustment or account aggregation; all others go through totalValue.
     */
    public static double columnValueAgg(final ClientContext context, final ContractColumn column, final ComboPositionAggregation aggregate)
    {
        if (context.rowType() == 20)
        {
            final SummaryPosition evaluator = (SummaryPosition) ((PositionRow) context).position();
            if (evaluator == null)
                return Double.MAX_VALUE;
            return evaluator.value(aggregate);
        }
        if (context instanceof AssetRow)
        {
            final PositionValue evaluator = ((AssetRow) context).positionValue();
            if (evaluator == null)
                return Double.MAX_VALUE;
            return evaluator.value(aggregate);
        }
        if (context.ownAccountSpec() != null)
            return session().calculators().forSpec(context.ownAccountSpec()).position(column.contractOf(context), aggregate);
        return totalValue(column.contractOf(context), context.accountSpec(), context.aggregateWm(), aggregate);
    }

    public static PriceResult averagePriceOf(final ClientContext context, final PagePnlInfo.AveragePriceScope scope)
    {
        return averagePrice(context.contract(), context.accountSpec(), context.aggregateWm(), scope, aggregationOf((AggregationSource) context));
    }

    /**
     * Only SLB and stock contracts qualify, and SLB is measured on its underlying. The account
     * manager's lending limit is used if set, otherwise the calculator's. Limit 1000 with 400 lent
     * gives 600, and with 1200 lent gives 0.
     */
    public static double unusedAmount(final ClientContext context)
    {
        final MarketDataContract contract = context.contract();
        final PositionCalculator calculator = calculatorFor(adjustedSpec(contract, context.accountSpec()));
        if (calculator == null)
            return Double.MAX_VALUE;
        if (MarketDataContract.isInvalid(contract))
            return Double.MAX_VALUE;
        if (contract.instrumentType() != InstrumentDetails.SLB && contract.instrumentType() != InstrumentDetails.STOCK)
            return Double.MAX_VALUE;
        int conid;
        if (contract.instrumentType() == InstrumentDetails.SLB)
            conid = contract.underlyingConid();
        else
            conid = contract.conid();
        final Decimals limits = session().accountManager().limits().forConid(conid);
        double limit = Double.MAX_VALUE;
        if (limits != null)
            limit = limits.lendingLimit();
        if (!ErrorLog.isSet(limit))
            limit = calculator.lendingLimit(conid);
        if (!ErrorLog.isSet(limit))
            return Double.MAX_VALUE;
        final double lent = calculator.lentQuantity(conid);
        return Math.max(limit - lent, 0.0);
    }

    /**
     * Lending availability for the row's contract and spec, without the debug line.
     */
    public static double neutralValue(final ClientContext context)
    {
        return availableForLending(context.contract(), context.accountSpec(), false);
    }

    public static double priceDerivedValue(final ClientContext context)
    {
        return sumByKey(context.key(), context.accountSpec(), context.aggregateWm());
    }

    /**
     * Total size times average cost, for the given spec null and without account aggregation,
     * gives the position's cost.
     */
    public static PriceResult aggregatePrice(final MarketDataContract contract, final ComboPositionAggregation comboAggr)
    {
        final double primarySize = totalValue(contract, null, false, comboAggr);
        final PriceResult primaryPrice = averagePrice(contract, null, false, PagePnlInfo.AveragePriceScope.CALCULATE_COST, comboAggr);
        return adjustedPrice(contract.pricingContext(), contract.multiplier(), primarySize, primaryPrice);
    }

    /**
     * Errors pass through; a zero quantity or a missing price gives INVALID. Simple instruments,
     * excluded instruments and a null context use qty times multiplier times price, so 10 at 2.5
     * with multiplier 100 gives 2500. Others first have bond factors applied to the base price.
     */
    public static PriceResult adjustedPrice(final PricingContext context, final double multiplier, final double qty, final PriceResult price)
    {
        PriceResult adjustedPrice = PriceResult.INVALID;
        if (price.hasError())
        {
            adjustedPrice = price;
        }
        else if (Decimals.isNonZero(qty) && price.rawValue() != Double.MAX_VALUE)
        {
            if (context == null || EvaluationRules.isExcluded(context.instrument()) || context.instrument().isSimple())
            {
                adjustedPrice = new PriceResult(qty * multiplier * price.rawValue());
            }
            else
            {
                final EvaluationResult r = new EvaluationResult();
                r.setBase(price.rawValue());
                session().services().bondFactors().apply(context.symbol(), context.exchange(), context.instrument(), r, multiplier);
                if (r.hasError())
                {
                    adjustedPrice = new PriceResult(r);
                }
                else
                {
                    adjustedPrice = new PriceResult(qty * multiplier * r.value());
                }
            }
        }
        return adjustedPrice;
    }

    /**
     * The value of qty units at the average price, with the contract multiplier, in prices shown
     * magnified by the magnifier: qty 10, multiplier 100, price 250 and magnifier 100 give 2500.
     * A failed or missing price is returned as it is.
     */
    public static CalcResult adjustedPrice(final double multiplier, final double magnifier, final double qty, final CalcResult price)
    {
        // An undefined quantity also returns the price unchanged, and a magnifier of 0 or less
        // divides by 1.
        if (price.isFailed() || price.getRawValue() == Double.MAX_VALUE || !Decimals.isDefined(qty))
            return price;
        return new CalcResult(qty * multiplier * price.getRawValue() / (magnifier > 0 ? magnifier : 1.0));
    }

    /**
     * The first contract's total position, with no spec and no combo aggregation, is priced at the
     * reference value of the pair.
     */
    public static double spreadValue(final MarketDataContract c1, final MarketDataContract c2)
    {
        return spreadAmount(c1, c2, totalValue(c1, null, false, null)).value();
    }

    public static EvaluationResult spreadAmount(final MarketDataContract c1, final MarketDataContract c2, final double value)
    {
        return scaledAmount(c1, value, referenceValue(c1, c2));
    }

    /**
     * A bond with market data uses its own evaluated price, with an error giving MAX_VALUE;
     * otherwise the column's reference price is taken with c2 first and c1 second.
     */
    public static double referenceValue(final MarketDataContract c1, final MarketDataContract c2)
    {
        if (c1.hasMarketData() && c1.isBond())
        {
            final EvaluationResult r = Evaluator.evaluate(c1, KeepAlivePreference.MANAGED_INTERNALLY);
            if (r.hasError())
                return Double.MAX_VALUE;
            else
                return r.value();
        }
        else
        {
            return AbstractPositionColumn.referencePrice(c2, c1, KeepAlivePreference.MANAGED_INTERNALLY, true);
        }
    }

    /**
     * A zero quantity gives 0, an undefined one an empty result, and a fixed-value contract gives
     * quantity times that value. Otherwise quantity 3 at price 50 with multiplier 10 gives 1500,
     * and a missing price stays MAX_VALUE.
     */
    public static EvaluationResult scaledAmount(final MarketDataContract c, final double value, final double price)
    {
        if (Decimals.isZero(value))
        {
            final EvaluationResult result = new EvaluationResult();
            result.setValue(0.0);
            return result;
        }
        if (!Decimals.isDefined(value))
        {
            return new EvaluationResult();
        }
        if (c.hasFixedValue())
        {
            final EvaluationResult result = new EvaluationResult();
            result.setValue(value * c.fixedValue());
            return result;
        }
        final EvaluationResult result = new EvaluationResult();
        result.setValue((price == Double.MAX_VALUE) ? Double.MAX_VALUE : (price * value * c.multiplier()));
        return result;
    }

    /**
     * Composite and combo contracts keep the caller's spec; only single contracts are adjusted by
     * conid.
     */
    public static AccountSpec adjustedSpec(final MarketDataContract c, final AccountSpec spec)
    {
        if (MarketDataContract.isComposite(c))
            return spec;
        else if (c.isCombo())
            return spec;
        else
            return adjustSpecForConid(c.conid(), spec);
    }

    /**
     * The spec is changed only when partitions are enabled and the session's combo aggregation
     * setting is BACKOUT; the spec adjuster then picks the spec for the conid.
     */
    private static AccountSpec adjustSpecForConid(int conid, AccountSpec spec)
    {
        if (Partitions.instance().isEnabled())
        {
            if (session().settings().comboSettings().aggregation() != ComboPositionAggregation.BACKOUT)
                return spec;
            else
                return session().services().specAdjuster().adjust(conid, spec);
        }

        return spec;
    }

    static RowModel modelOf(PositionPricer pricer)
    {
        return pricer.context;
    }

    /**
     * Delegates to applyDefaultSpec, like reapplySpec.
     */
    static void applySpec(AccountSpec spec)
    {
        applyDefaultSpec(spec);
    }
}
