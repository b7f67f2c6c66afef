/*
 * Holds an underlying contract's id, price and delta, and treats delta times price as a per-unit
 * offset. roundedPrice adds that offset to a per-lot price, and roundedAmount subtracts it before
 * scaling by the contract multiplier. Both round to cents, in a direction set by side. The offset
 * is cached, and each setter clears the cache.
 */
package belvalio;

import jmarketrules.RoundingUtils;

import jutils.ErrorLog;

import jxmlable.DontObfuscate;

public class DNUnderlyingInfo implements DontObfuscate, Cloneable {
    private int m_conid;
    private double m_underlyingPrice;
    private double m_delta;
    /**
     * Cache of delta times price, where 0.0 means not yet computed; transient, so Java
     * serialization skips it, and setUnderlyingPrice and setDelta reset it.
     */
    private transient double m_underlyingAmtPerUnitCombo;

    public int getConid() {
        return m_conid;
    }

    public double getUnderlyingPrice() {
        return m_underlyingPrice;
    }

    public double getDelta() {
        return m_delta;
    }

    public void setConid(int conid) {
        m_conid = conid;
    }

    public void setUnderlyingPrice(double underlyingPrice) {
        m_underlyingPrice = underlyingPrice;
        m_underlyingAmtPerUnitCombo = 0.0;
    }

    public void setDelta(double delta) {
        m_delta = delta;
        m_underlyingAmtPerUnitCombo = 0.0;
    }

    /**
     * Example: price 10, quoteLot 2, delta 0.5, underlying price 4 gives 10 / 2 + 2 = 7.00.
     */
    public double roundedPrice(double price, double quoteLot, char side){
        return roundToCents(price / quoteLot + getUnderlyingAmtPerUnitCombo(), side);
    }

    /**
     * Reverses roundedPrice up to rounding: with the same offset of 2, amount 7 and multiplier 100
     * give (7 - 2) * 100 = 500.00.
     */
    public double roundedAmount(double amount, double contractMultiplier, char side){
        return roundToCents((amount - getUnderlyingAmtPerUnitCombo()) * contractMultiplier, side);
    }

    // side '2' rounds up, anything else rounds down
    private static double roundToCents(double value, char side){
        // Example: 1.234 becomes about 123.4; side '2' gives ceil 124 and 1.24, any other side
        // gives floor 123 and 1.23; RoundingUtils then rounds to two decimals.
        value *= 100;
        value = (side == '2' ? Math.ceil(value) : Math.floor(value)) / 100;
        return RoundingUtils.round(value, 2);
    }

    private double getUnderlyingAmtPerUnitCombo(){
        // A product that is truly 0 looks like an empty cache, so it is computed again on every
        // call; the result is the same.
        if(m_underlyingAmtPerUnitCombo == 0.0){
            m_underlyingAmtPerUnitCombo = m_delta * m_underlyingPrice;
        }
        return m_underlyingAmtPerUnitCombo;
    }

    @Override
    public DNUnderlyingInfo clone(){
        try {
            return (DNUnderlyingInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            ErrorLog.err(e);
        }
        return null;
    }

    @Override
    public final int hashCode(){
        return m_conid + (int) m_underlyingPrice + (int) m_delta * 100;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DNUnderlyingInfo dnUnderlyingInfo = (DNUnderlyingInfo) o;

        return m_conid == dnUnderlyingInfo.m_conid &&
                m_delta == dnUnderlyingInfo.m_delta &&
                m_underlyingPrice == dnUnderlyingInfo.m_underlyingPrice;
    }

    @Override
    public String toString(){
        final StringBuilder sb = new StringBuilder(100);
        sb.append("conid: ").append(m_conid);
        sb.append(" u prc: ").append(m_underlyingPrice);
        sb.append(" delta: ").append(m_delta);
        return sb.toString();
    }
}
