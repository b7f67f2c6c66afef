package jmarketrules;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Vector;

import jclient.PriceType;

/**
 * A market rule for prices: the increments prices move in, which also give the decimals prices
 * are shown with. A rule may be made for one price (see {@link PriceRules#forPrice}) and for one
 * side of the market, which then rounds towards that side: down for the bid, up for the ask.
 */
public class PriceRule {
    /** Cents, for plain amounts. */
    public static final PriceRule DEFAULT = new PriceRule(0, new IncrementRule(new double[] { 0 }, new double[] { 0.01 }));
    /** Whole currency units, for transfers between accounts. */
    public static final PriceRule TRANSFER = new PriceRule(0, new IncrementRule(new double[] { 0 }, new double[] { 1 }));

    private final int m_id;
    private final IncrementRule m_increments;
    private final double m_price;
    private final double m_multiplier;
    private final PriceType m_priceType;

    public PriceRule(int id, IncrementRule increments) {
        this(id, increments, Double.NaN, 1.0, null);
    }

    public PriceRule(int id, IncrementRule increments, double price, double multiplier, PriceType priceType) {
        m_id = id;
        m_increments = increments;
        m_price = price;
        m_multiplier = multiplier;
        m_priceType = priceType;
    }

    /** A rule with the other rule's id, increments, price, multiplier and side. */
    protected PriceRule(PriceRule other) {
        this(other.m_id, other.m_increments, other.m_price, other.m_multiplier, other.m_priceType);
    }

    /** The market rule id. */
    public int id() {
        return m_id;
    }

    /** The price this rule was made for; NaN for a rule of all prices. */
    public double getPrice() {
        return m_price;
    }

    public double getMultiplier() {
        return m_multiplier;
    }

    public IncrementRule getIncrementRule() {
        return m_increments;
    }

    /** The increments of the market rule. */
    public IncrementRule getIncrements() {
        return m_increments;
    }

    /** The smallest price step. */
    public double getMinTick() {
        return Double.isNaN(m_price) ? m_increments.getMinIncrement() : m_increments.getIncrement(m_price);
    }

    /** The smallest amount this rule allows: one minimum step. */
    public double getMinimum() {
        return getMinTick();
    }

    /** This rule, rounding towards the given side. */
    public PriceRule withPriceType(PriceType priceType) {
        return new PriceRule(m_id, m_increments, m_price, m_multiplier, priceType);
    }

    /** The price rounded to the increment at that price: down for a bid rule, up for an ask rule, else nearest. */
    public double roundPrice(double price) {
        if (Double.isNaN(price) || Double.isInfinite(price)) {
            return price;
        }
        BigDecimal inc = BigDecimal.valueOf(m_increments.getIncrement(price));
        BigDecimal steps = BigDecimal.valueOf(price).divide(inc, 8, java.math.RoundingMode.HALF_EVEN);
        java.math.RoundingMode mode = m_priceType == PriceType.BID ? java.math.RoundingMode.FLOOR
                : m_priceType == PriceType.ASK ? java.math.RoundingMode.CEILING : java.math.RoundingMode.HALF_UP;
        return steps.setScale(0, mode).multiply(inc).doubleValue();
    }

    public double roundToTick(double price) {
        return roundPrice(price);
    }

    /** The price rounded to the increment towards the side: BID down, ASK up, null to the nearest. */
    public double round(double price, PriceType side) {
        return withPriceType(side).roundPrice(price);
    }

    /** The amount rounded to the nearest increment. */
    public double round(double amount) {
        return withPriceType(null).roundPrice(amount);
    }

    /** The price with the decimals of the increment at that price. */
    public String format(double price) {
        double inc = Double.isNaN(m_price) ? m_increments.getIncrement(price) : getMinTick();
        NumberFormat f = NumberFormat.getNumberInstance();
        f.setGroupingUsed(false);
        int decimals = getDecimals(inc);
        f.setMinimumFractionDigits(decimals);
        f.setMaximumFractionDigits(decimals);
        return f.format(price);
    }

    /** The price formatted for the contract, as {@link #format(double)}. */
    public String format(double price, jclient.MarketDataContract contract) {
        return format(price);
    }

    /** As {@link #format(double)}; empty for null. */
    public String formatPrice(Double price) {
        return price == null ? "" : format(price.doubleValue());
    }

    /** A whole number with grouping, such as 1,234. */
    public static String format(int value) {
        return NumberFormat.getIntegerInstance().format(value);
    }

    /** The value in the format; empty for null. */
    public static String format(NumberFormat format, Double value) {
        return value == null ? "" : format.format(value);
    }

    /** The number of decimals of a step, such as 2 for 0.25 and 0 for 5. */
    public static int getDecimals(double step) {
        return Math.max(0, BigDecimal.valueOf(step).stripTrailingZeros().scale());
    }

    /**
     * The ladder of sizes around the anchor: rows entries stepping by step, highest first, only
     * those above zero.
     */
    public Vector<Integer> buildLadder(int anchor, int step, int rows) {
        Vector<Integer> sizes = new Vector<Integer>();
        int s = Math.max(step, 1);
        for (int offset = rows / 2; offset > rows / 2 - rows; offset--) {
            int size = anchor + s * offset;
            if (size > 0) {
                sizes.add(size);
            }
        }
        return sizes;
    }

    /**
     * Like {@link #buildLadder}, but each step is at least the increment that the given rule has
     * at the size reached.
     */
    public Vector<Integer> buildCustomLadder(int anchor, int step, int rows, IncrementRule increments) {
        Vector<Integer> up = new Vector<Integer>();
        int size = anchor;
        for (int i = 0; i < rows / 2; i++) {
            size += Math.max(Math.max(step, 1), (int) Math.ceil(increments.getIncrement(size)));
            up.add(0, size);
        }
        Vector<Integer> sizes = new Vector<Integer>(up);
        size = anchor;
        for (int i = up.size(); i < rows && size > 0; i++) {
            sizes.add(size);
            size -= Math.max(Math.max(step, 1), (int) Math.ceil(increments.getIncrement(size)));
        }
        return sizes;
    }

    @Override
    public String toString() {
        return "PriceRule[" + m_id + " " + m_increments + (Double.isNaN(m_price) ? "" : " @" + m_price) + "]";
    }
}
