package pelbetec;

import jclient.PriceType;

import trader.order.Unit;

/**
 * How an order action prices its orders: the price the limit follows, the offsets added to the
 * buy and sell base prices in their unit, and the rounding of the result. A rule is immutable;
 * the with methods return a changed copy.
 */
public final class PriceRule {
    /** The market price as it is, without offsets. */
    public static final PriceRule DEFAULT =
        new PriceRule(PriceType.DEFAULT, Double.MAX_VALUE, 0, Double.MAX_VALUE, 0, Unit.DEFAULT, null);

    private final PriceType m_priceType;
    private final double m_buyBase;
    private final double m_buyOffset;
    private final double m_sellBase;
    private final double m_sellOffset;
    private final Unit m_unit;
    private final Object m_rounding;

    /**
     * @param buyBase the fixed base of buy prices, Double.MAX_VALUE to follow the market
     * @param sellBase the fixed base of sell prices, Double.MAX_VALUE to follow the market
     */
    public PriceRule(PriceType priceType, double buyBase, double buyOffset, double sellBase, double sellOffset,
                     Unit unit, Object rounding) {
        m_priceType = priceType;
        m_buyBase = buyBase;
        m_buyOffset = buyOffset;
        m_sellBase = sellBase;
        m_sellOffset = sellOffset;
        m_unit = unit;
        m_rounding = rounding;
    }

    public PriceType getPriceType() {
        return m_priceType;
    }

    public PriceRule withPriceType(PriceType priceType) {
        return new PriceRule(priceType, m_buyBase, m_buyOffset, m_sellBase, m_sellOffset, m_unit, m_rounding);
    }

    public double getBuyBase() {
        return m_buyBase;
    }

    public double getBuyOffset() {
        return m_buyOffset;
    }

    public Unit getBuyUnit() {
        return m_unit;
    }

    public double getSellBase() {
        return m_sellBase;
    }

    public double getSellOffset() {
        return m_sellOffset;
    }

    public Unit getSellUnit() {
        return m_unit;
    }

    public Object getRounding() {
        return m_rounding;
    }
}
