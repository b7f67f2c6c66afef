package elradex;

import elrelin.SecDef;

import feature.combo.position.ComboPositionAggregation;

import jclient.AppContext;
import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * Numbers of one position: the quantity held, its cost and mid price, and the limits that apply
 * to it. Values that are not known are {@link Double#MAX_VALUE}; the static helpers test such
 * values.
 */
public class Decimals {
    private static final double TOLERANCE = 1.0E-9;

    /** No position. */
    public static final Decimals EMPTY = new Decimals(null, null, null, 0.0, Double.MAX_VALUE);

    /** No limit: every limit is {@link Double#MAX_VALUE}. */
    public static final Decimals UNLIMITED = new Decimals(null, null, null, 0.0, Double.MAX_VALUE);

    private final String m_symbol;
    private final String m_account;
    private final String m_comboKey;
    private final double m_quantity;
    private final double m_costPrice;
    private double m_midPrice = Double.MAX_VALUE;
    private double m_limit = Double.MAX_VALUE;
    private double m_lendingLimit = Double.MAX_VALUE;
    private double m_slbPositionLimit = Double.MAX_VALUE;
    private boolean m_optionPositions;

    public Decimals(String symbol, String account, String comboKey, double quantity, double costPrice) {
        m_symbol = symbol;
        m_account = account;
        m_comboKey = comboKey;
        m_quantity = quantity;
        m_costPrice = costPrice;
    }

    public String getSymbol() {
        return m_symbol;
    }

    public String getAccount() {
        return m_account;
    }

    /** The key of the combo that holds this position, or null for a plain position. */
    public String getComboKey() {
        return m_comboKey;
    }

    /** The contract of the position, found by its symbol; EMPTY when none is known. */
    public MarketDataContract getDetails() {
        return AppContext.getInstance().getContracts().lookup(m_symbol);
    }

    /**
     * Whether the position counts under the aggregation: without aggregation only plain positions
     * count, while backing combos out counts combo positions as well.
     */
    public boolean matchesAggregation(ComboPositionAggregation aggregation) {
        return aggregation == ComboPositionAggregation.BACKOUT || m_comboKey == null;
    }

    /** Whether the position counts under the aggregation and its quantity is known. */
    public boolean hasValidSize(ComboPositionAggregation aggregation) {
        return matchesAggregation(aggregation) && isDefined(m_quantity);
    }

    public double getQuantity() {
        return m_quantity;
    }

    /** The quantity as a whole number of units. */
    public int getPosition() {
        return isSet(m_quantity) ? (int) Math.round(m_quantity) : 0;
    }

    public double getCostPrice() {
        return m_costPrice;
    }

    public double getMidPrice() {
        return m_midPrice;
    }

    public void setMidPrice(double midPrice) {
        m_midPrice = midPrice;
    }

    public double getLimit() {
        return m_limit;
    }

    public double lendingLimit() {
        return m_lendingLimit;
    }

    public double slbPositionLimit() {
        return m_slbPositionLimit;
    }

    public void setLimits(double limit, double lendingLimit, double slbPositionLimit) {
        m_limit = limit;
        m_lendingLimit = lendingLimit;
        m_slbPositionLimit = slbPositionLimit;
    }

    public boolean hasOptionPositions() {
        return m_optionPositions;
    }

    public void setOptionPositions(boolean optionPositions) {
        m_optionPositions = optionPositions;
    }

    /**
     * The name of the contract in position lists: its symbol, or its local symbol when it has
     * none; in full with the currency as well.
     */
    public static String describe(SecDef def, boolean full) {
        String name = def.getSymbolOrCode();
        return full && def.getCurrency() != null ? name + " " + def.getCurrency() : name;
    }

    public static boolean isSet(double value) {
        return value != Double.MAX_VALUE && !Double.isNaN(value);
    }

    public static boolean isSet(int value) {
        return value != Integer.MAX_VALUE;
    }

    public static boolean isUnset(double value) {
        return !isSet(value);
    }

    public static boolean isDefined(double value) {
        return isSet(value) && !Double.isInfinite(value);
    }

    public static boolean isValid(double value) {
        return isDefined(value);
    }

    public static boolean isValid(int value) {
        return isSet(value);
    }

    /** A defined value within rounding of zero. */
    public static boolean isZero(double value) {
        return isDefined(value) && Math.abs(value) < TOLERANCE;
    }

    /** A defined value that is not zero. */
    public static boolean isNonZero(double value) {
        return isDefined(value) && Math.abs(value) >= TOLERANCE;
    }

    /** -1, 0 or 1 by the sign of a position; 0 when the position is not defined. */
    public static int sign(double value) {
        return isNonZero(value) ? (value < 0.0 ? -1 : 1) : 0;
    }

    /**
     * True when two positions of the contract are the same, or both are not defined.
     */
    public static boolean matches(MarketDataContract contract, double first, double second) {
        if (!isDefined(first) || !isDefined(second)) {
            return isDefined(first) == isDefined(second);
        }
        return ErrorLog.isClose(first, second, TOLERANCE);
    }
}
