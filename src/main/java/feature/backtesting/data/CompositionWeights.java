/*
 * Works out, once at construction, how an account's holdings and a strategy's target allocations
 * translate into weights, and answers weight queries from the resulting maps. Each entry holds
 * three figures per weight type: NOMINAL as a percent of allocationPercent, SHARE as an amount in
 * the account currency, and COUNT, which is a unit count for positions. Strategy positions and
 * strategy cash fill strategyWeights and currencyWeights; account partition slots and monetary
 * balances fill accountWeights and balanceWeights. Every getter returns Double.MAX_VALUE when a
 * key or weight type is absent, which is also how failed currency conversions surface.
 */
package feature.backtesting.data;

import feature.combo.position.ComboPositionAggregation;
import feature.partitions.DpmbBalance;
import feature.partitions.PartitionSlot;
import feature.pb.ui.tile_composition.StrategyCompositionWeightType;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jclient.MarketDataContract;
import jclient.ConversionException;

import jcolumn.portfolio.PositionView;

import talrenex.calc.PositionCalculation;

import jfix.CurrencyConverter;

import jutils.ErrorLog;
import jutils.async.BackgroundTask;

import portfolio.InvestmentPosition;

import trader.order.OrderChange;

/** Holds the position weight mappings of an account and its strategies */
public class CompositionWeights {

    /**
     * Built from PartitionData.EMPTY with no strategy positions, so isUnset and isEmpty are true
     * for it, and getPositions and getTemplate need strategies to be set.
     */
    public static CompositionWeights EMPTY = new CompositionWeights();

    public double getAllocationPercent() {
        return allocationPercent;
    }

    /**
     * Reads the account's equity on each call rather than the stored allocationPercent; needs a
     * non-null account.
     */
    public double getBaseCash() {
        return account.getEquity();
    }

    /**
     * True when there is no strategy or it holds no contract, so there is nothing to invest in.
     */
    public boolean isEmpty() {
        // isUnset is checked first, so getContracts is only reached when strategies is non-null.
        return isUnset() || strategies.getContracts().isEmpty();
    }

    public boolean isUnset() {
        if ((account != null) && (strategies != null)) {
            return false;
        } else {
            return true;
        }
    }

    public Date getDate() {
        return account.getEndDate();
    }

    public boolean isConfigured() {
        return account != null && account.hasPartition();
    }

    /**
     * The contracts that the strategy invests in.
     */
    public Collection<MarketDataContract> getPositions() {
        return strategies.getContracts();
    }

    /**
     * True when the strategy's positions are known, so the orders of a change are worked out at
     * once.
     */
    public boolean isImmediate() {
        return strategies != null;
    }

    public StrategyPositions getStrategies() {
        return strategies;
    }

    public PartitionData getAccount() {
        return account;
    }

    public BacktestingToolTemplate getTemplate() {
        return strategies.getTemplate();
    }

    public BackgroundTask<RebalanceData, String> newSummaryTask() {
        return new StrategyValidator(this);
    }

    /**
     * A positive quantity gives a fill task; zero or a negative quantity gives a cancel task.
     */
    public BackgroundTask<RebalanceData, String> newOrderTask(OrderChange order) {
        if (order.getQuantity() > 0) {
            return new OrderFillState(this, order);
        } else {
            return new OrderCancelState(this, order);
        }
    }

    /**
     * @param pos
     *            - strategy position
     * @param weightType
     *            - one of {@link StrategyCompositionWeightType}
     * @return - weight of the strategy position or Double.MAX_VALUE if no weight
     */
    public double getStrategyWeight(StrategyPosition pos, StrategyCompositionWeightType weightType) {
        // Keyed by the contract's conid; a position whose USD conversion failed during
        // construction has no entry and so yields Double.MAX_VALUE.
        Map<StrategyCompositionWeightType, Double> weights = strategyWeights.get(pos.getContract().getConid());
        if (weights == null) {
            return Double.MAX_VALUE;
        }
        if (!weights.containsKey(weightType)) {
            return Double.MAX_VALUE;
        }
        return weights.get(weightType);
    }

    /**
     * @param pos
     *            - investment position
     * @param weightType
     *            - one of {@link StrategyCompositionWeightType}
     * @return - weight of given security in the account or Double.MAX_VALUE
     */
    public double getAccountWeight(InvestmentPosition pos, StrategyCompositionWeightType weightType) {
        Map<StrategyCompositionWeightType, Double> weights = accountWeights.get(pos.getConid());
        if (weights == null) {
            return Double.MAX_VALUE;
        }
        if (!weights.containsKey(weightType)) {
            return Double.MAX_VALUE;
        }
        return weights.get(weightType);
    }

    /**
     * @param slot
     *            - position of the account's partition
     * @param weightType
     *            - one of {@link StrategyCompositionWeightType}
     * @return - weight of the slot's security in the account or Double.MAX_VALUE
     */
    public double getAccountWeight(PartitionSlot slot, StrategyCompositionWeightType weightType) {
        Map<StrategyCompositionWeightType, Double> weights = accountWeights.get(slot.getConid());
        if (weights == null || !weights.containsKey(weightType)) {
            return Double.MAX_VALUE;
        }
        return weights.get(weightType);
    }

    /**
     * @param curr
     *            - currency or "BASE" for the account's base currency
     * @param weightType
     *            - one of {@link StrategyCompositionWeightType}
     * @return - weight of given balance currency in account or Double.MAX_VALUE
     */
    public double getBalanceWeight(String curr, StrategyCompositionWeightType weightType) {
        // Keys are currency codes plus "BASE", which sums the non-base balances converted to the
        // account currency.
        Map<StrategyCompositionWeightType, Double> weights = balanceWeights.get(curr);
        if (weights == null) {
            return Double.MAX_VALUE;
        }
        if (!weights.containsKey(weightType)) {
            return Double.MAX_VALUE;
        }
        return weights.get(weightType);
    }

    /**
     * @param curr
     *            - currency or "BASE" for the account's base currency
     * @param weightType
     *            - one of {@link StrategyCompositionWeightType}
     * @return - weight of given cash currency in strategies or Double.MAX_VALUE
     */
    public double getCurrencyWeight(String curr, StrategyCompositionWeightType weightType) {
        // Filled only for "BASE" and the account currency, both mapped to the same strategy cash
        // entry.
        Map<StrategyCompositionWeightType, Double> weights = currencyWeights.get(curr);
        if (weights == null) {
            return Double.MAX_VALUE;
        }
        if (!weights.containsKey(weightType)) {
            return Double.MAX_VALUE;
        }
        return weights.get(weightType);
    }

    private final PartitionData account;
    private final StrategyPositions strategies;
    /**
     * When the account has a partition, this is the account equity converted to USD, or
     * Double.MAX_VALUE if that fails; otherwise it is the strategies' max price, or
     * Double.MAX_VALUE when there are no strategies. All NOMINAL and SHARE figures scale by it.
     */
    private final double allocationPercent;
    /**
     * Each weight map is keyed by conid or currency and holds one inner map of weight type to
     * value; LinkedHashMap keeps the order in which entries were computed.
     */
    private final Map<Integer, Map<StrategyCompositionWeightType, Double>> strategyWeights = new LinkedHashMap<Integer, Map<StrategyCompositionWeightType, Double>>();
    private final Map<Integer, Map<StrategyCompositionWeightType, Double>> accountWeights = new LinkedHashMap<Integer, Map<StrategyCompositionWeightType, Double>>();
    private final Map<String, Map<StrategyCompositionWeightType, Double>> currencyWeights = new LinkedHashMap<String, Map<StrategyCompositionWeightType, Double>>();
    private final Map<String, Map<StrategyCompositionWeightType, Double>> balanceWeights = new LinkedHashMap<String, Map<StrategyCompositionWeightType, Double>>();

    private CompositionWeights() {
        this(PartitionData.EMPTY, null);
    }

    public CompositionWeights(PartitionData account, StrategyPositions strategyPositions) {
        this.account = account;
        this.strategies = strategyPositions;
        // account must be non-null here even though the compute methods check for null;
        // allocationPercent is set before them because both scale or divide by it.
        if (account.hasPartition()) {
            this.allocationPercent = convertToUsd(account.getEquity(), account.getCurrency());
        } else {
            this.allocationPercent = strategies != null ? strategies.getMaxPrice() : Double.MAX_VALUE;
        }
        computeStrategyWeights();
        computeAccountWeights();
    }

    private void computeStrategyWeights() {
        // Skipped when there is nothing to weigh or allocationPercent fails ErrorLog.isValid,
        // which leaves strategyWeights and currencyWeights empty.
        if (strategies == null || account == null || !ErrorLog.isValid(getAllocationPercent())) {
            return;
        }
        double negativeSum = 0;
        double positiveSum = 0;
        for (StrategyPosition pos : strategies.getPositionList()) {
            MarketDataContract contract = pos.getContract();
            try {
                // Each percent is added to a sum before the price conversion, so a position whose
                // conversion fails still reduces the cash share.
                double allocationPercent = pos.getAllocationPercent();
                if (allocationPercent > 0) {
                    positiveSum += allocationPercent;
                } else {
                    negativeSum += allocationPercent;
                }
                double amountUsd = CurrencyConverter.getInstance().convert(contract.getCurrency(), pos.getPrice(), "USD");
                strategyWeights.put(pos.getContract().getConid(), buildWeights(allocationPercent, amountUsd));
            } catch (ConversionException e) {
                ErrorLog.error("Failed to convert strategy position " + pos + " to USD", e);
            }
        }
        // Cash takes whatever the positions leave: with 60, 30 and -10 percent, positiveSum is 90,
        // negativeSum is -10, and cash is 100 - 90 + 10 = 20 percent.
        double cashAllocationPercent = 100 - positiveSum - negativeSum;
        Map<StrategyCompositionWeightType, Double> baseData = new HashMap<StrategyCompositionWeightType, Double>();
        // With allocationPercent 50000 that 20 percent is 10000 USD, which is then converted to
        // the account currency; if the conversion fails, the USD figure is kept.
        double amountUsd = cashAllocationPercent * getAllocationPercent() / 100;
        try {
            amountUsd = CurrencyConverter.getInstance().convert("USD", amountUsd, account.getCurrency());
        } catch (ConversionException e) {
            ErrorLog.error("Failed to convert amount in USD to base currency", e);
        }
        baseData.put(StrategyCompositionWeightType.NOMINAL, cashAllocationPercent);
        // As in buildWeights, for cash SHARE holds the account-currency amount; COUNT holds the
        // same amount.
        baseData.put(StrategyCompositionWeightType.SHARE, amountUsd);
        baseData.put(StrategyCompositionWeightType.COUNT, amountUsd);
        // One map object serves both keys, so a change made through one key shows under the other.
        currencyWeights.put("BASE", baseData);
        currencyWeights.put(account.getCurrency(), baseData);
    }

    private void computeAccountWeights() {
        if (account == null || !ErrorLog.isValid(getAllocationPercent())) {
            return;
        }
        for (PartitionSlot pos : account.getPartitions()) {
            PositionCalculation calc = pos.getCalculation(ComboPositionAggregation.NONE, PositionView.TRADES);
            // Slots with no calculation or an invalid value get no entry.
            if (calc == null || !ErrorLog.isValid(calc.getResult().getValue())) {
                continue;
            }
            try {
                double amountUsd = CurrencyConverter.getInstance().convert(pos.getCurrency(), calc.getResult().getValue(), "USD");
                // Example: a slot worth 5000 USD with allocationPercent 50000 and quantity 40
                // gives NOMINAL 10 and a unit price of 125.
                Map<StrategyCompositionWeightType, Double> weights = buildWeights(amountUsd / getAllocationPercent() * 100, amountUsd / pos.getQuantity());
                accountWeights.put(pos.getConid(), weights);
                // Overwrites the COUNT that buildWeights derived with the slot's real quantity;
                // the map is already stored, and the change shows through the same object.
                weights.put(StrategyCompositionWeightType.COUNT, new Double(pos.getQuantity()));
            } catch (ConversionException e) {
                ErrorLog.error("Failed to convert position " + pos + " to USD", e);
            }
        }
        double baseValue = 0;
        double baseValueUsd = 0;
        for (DpmbBalance mb : account.getPartitionEntries()) {
            double balanceEquity = mb.getEquity();
            // Balances marked isBase are skipped, so the "BASE" entry below holds only the other
            // currencies, converted.
            if (!ErrorLog.isValid(balanceEquity) || mb.isBase()) {
                continue;
            }
            try {
                String sourceCurrency = mb.getCurrency();
                // Both conversions come before the additions, so a failure in either leaves both
                // totals unchanged.
                double amountBase = CurrencyConverter.getInstance().convert(sourceCurrency, balanceEquity, account.getCurrency());
                double amountUsd = CurrencyConverter.getInstance().convert(sourceCurrency, balanceEquity, "USD");
                baseValue += amountBase;
                baseValueUsd += amountUsd;
                Map<StrategyCompositionWeightType, Double> baseData = new HashMap<StrategyCompositionWeightType, Double>();
                baseData.put(StrategyCompositionWeightType.NOMINAL, amountUsd / getAllocationPercent() * 100);
                baseData.put(StrategyCompositionWeightType.SHARE, amountBase);
                // COUNT is the raw balance in its own currency, and SHARE is its value in the
                // account currency.
                baseData.put(StrategyCompositionWeightType.COUNT, balanceEquity);
                balanceWeights.put(mb.getCurrency(), baseData);
            } catch (ConversionException e) {
                ErrorLog.error("Failed to convert monetary balance " + mb + " to USD", e);
            }
        }
        Map<StrategyCompositionWeightType, Double> baseData = new HashMap<StrategyCompositionWeightType, Double>();
        // NOMINAL for "BASE" is the summed USD value as a percent of allocationPercent; SHARE and
        // COUNT both hold the account-currency total.
        baseData.put(StrategyCompositionWeightType.NOMINAL, baseValueUsd / getAllocationPercent() * 100);
        baseData.put(StrategyCompositionWeightType.SHARE, baseValue);
        baseData.put(StrategyCompositionWeightType.COUNT, baseValue);
        balanceWeights.put("BASE", baseData);
    }

    /**
     * Returns NOMINAL as given, SHARE as the allocation amount in the account currency, and COUNT
     * as the whole units bought with the USD amount.
     */
    private Map<StrategyCompositionWeightType, Double> buildWeights(double percents, double pricePerUnit) {
        Map<StrategyCompositionWeightType, Double> result = new HashMap<StrategyCompositionWeightType, Double>();
        result.put(StrategyCompositionWeightType.NOMINAL, percents);
        double amountUsd = getAllocationPercent() * percents / 100;
        result.put(StrategyCompositionWeightType.SHARE, amountUsd);
        // COUNT uses the USD amount before conversion and truncates toward zero: 5000 USD at 120
        // per unit is 41.67, stored as 41, and -41.67 becomes -41.
        result.put(StrategyCompositionWeightType.COUNT, new Double((int) (amountUsd / pricePerUnit)));
        try {
            amountUsd = CurrencyConverter.getInstance().convert("USD", amountUsd, account.getCurrency());
            result.put(StrategyCompositionWeightType.SHARE, amountUsd);
        } catch (ConversionException e) {
            ErrorLog.error("Failed to convert amount in USD to base currency", e);
            // SHARE is dropped rather than left in USD, so the getters report Double.MAX_VALUE for
            // it.
            result.remove(StrategyCompositionWeightType.SHARE);
        }
        return result;
    }

    private static double convertToUsd(double amount, String currency) {
        try {
            return CurrencyConverter.getInstance().convert(currency, amount, "USD");
        } catch (ConversionException e) {
            ErrorLog.error("Failed to convert allocation amount (" + amount + " " + currency + " to USD", e);
            // The constructor stores this as allocationPercent.
            return Double.MAX_VALUE;
        }
    }
}
