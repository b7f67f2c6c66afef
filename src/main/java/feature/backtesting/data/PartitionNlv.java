/*
 * Accumulates a partition's net liquidation value in one base currency. Each position adds its
 * value to the total and to either the long sum or the short sum, while cash goes to a separate
 * cash sum. Symbols are collected both in a flat set and grouped by integer id. The ratio getters
 * divide a sum by the total and return 0 when the total is 0.
 */
package feature.backtesting.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import feature.partitions.DpmbBalance;
import feature.partitions.PartitionSlot;

import jutils.ErrorLog;

public class PartitionNlv {
    /**
     * describeNlv compares against this shared instance by identity and prints it the same way as
     * null.
     */
    public static PartitionNlv DEFAULT = new PartitionNlv("USD");
    private final String baseCurrency;
    /**
     * The sum of position values plus anything passed to addTotal; addCash does not add to it.
     */
    private double total;
    /**
     * The sum of position values that are not positive, so it is zero or negative; a value of
     * exactly zero lands here rather than in longValue.
     */
    private double shortValue;
    private List<PositionEntry> positions;
    private List<CashEntry> cashEntries;
    private double totalCash;
    private double longValue;
    private Set<String> symbols;
    private Map<Integer, Set<String>> symbolsById;

    public List<PositionEntry> getPositions() {
        return positions;
    }

    public List<CashEntry> getCashEntries() {
        return cashEntries;
    }

    public double getShortValue() {
        return shortValue;
    }

    public double getLongValue() {
        return longValue;
    }

    public double getTotalCash() {
        return totalCash;
    }

    public double getTotal() {
        return total;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    /**
     * Example: long 600 and short -200 give a total of 400, so the long ratio is 1.5 and the short
     * ratio is -0.5; the ratios need not lie between 0 and 1.
     */
    public double getLongRatio() {
        return total == 0 ? 0 : longValue / total;
    }

    public double getShortRatio() {
        return total == 0 ? 0 : shortValue / total;
    }

    public double getCashRatio() {
        return total == 0 ? 0 : totalCash / total;
    }

    public PartitionNlv(String baseCurrency) {
        this.positions = new ArrayList<PositionEntry>();
        this.cashEntries = new ArrayList<CashEntry>();
        this.symbols = new LinkedHashSet<String>();
        this.symbolsById = new HashMap<Integer, Set<String>>();
        this.baseCurrency = baseCurrency;
    }

    void addSymbol(String symbol) {
        this.symbols.add(symbol);
    }

    /**
     * Creates the set for an id on its first use; each set keeps insertion order and ignores
     * duplicate symbols.
     */
    void addSymbolForId(int id, String symbol) {
        Set<String> symbols = this.symbolsById.get(id);
        if (symbols == null) {
            symbols = new LinkedHashSet<String>();
            this.symbolsById.put(id, symbols);
        }
        symbols.add(symbol);
    }

    /**
     * quantity and price go only into the entry, and only value feeds the sums. Example: values
     * 100 and then -40 give total 60, long 100 and short -40.
     */
    void addPosition(PartitionSlot key, double quantity, double price, double value) {
        this.total += value;
        if (value > 0) {
            this.longValue += value;
        } else {
            this.shortValue += value;
        }
        this.positions.add(new PositionEntry(key, quantity, price));
    }

    /**
     * Adds to the total alone and leaves the long, short and cash sums unchanged, so the total can
     * differ from long plus short.
     */
    void addTotal(double value) {
        this.total += value;
    }

    void addCash(DpmbBalance key, String currency, double amount) {
        this.totalCash += amount;
        this.cashEntries.add(new CashEntry(key, currency, amount));
    }

    /**
     * True when either the flat set or the by-id map holds anything.
     */
    public boolean hasSymbols() {
        return !(this.symbols.isEmpty() && this.symbolsById.isEmpty());
    }

    /**
     * Returns the first position whose contract id equals conId, compared as objects through
     * ErrorLog.areEqual, or null if none matches.
     */
    public PositionEntry findPosition(Integer conId) {
        for (PositionEntry entry : getPositions()) {
            if (ErrorLog.areEqual((Object) entry.getConId(), (Object) conId)) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return String.format("BacktestingPartitionNLV: total %s, total cash %s, long %s, short %s", total, totalCash, longValue, shortValue);
    }

    /**
     * Prints the same placeholder text for null and for the shared DEFAULT, so the two cannot be
     * told apart in the output.
     */
    public static String describeNlv(PartitionNlv nlv) {
        return nlv == null || nlv == DEFAULT ? "BacktestingPartitionNLV: null" : nlv.toString();
    }
}
