package com.ib.chart.spreadanalyzer.business;

import com.ib.jolt.ref.time.Expiry;

import feature.derivatives.InstrumentKey;

import java.util.Objects;

/**
 * A spread that a chart draws at one expiry, with the bid/ask price that its domain was last
 * built for. Two selections are equal when spread, expiry and price are.
 */
public class SpreadSelection {
    private final InstrumentKey m_key;
    private final Expiry m_expiry;
    private double m_bidAskPrice = Double.NaN;

    public SpreadSelection(SpreadPricing pricing) {
        m_key = pricing.key();
        m_expiry = pricing.expiry();
    }

    public SpreadSelection(SpreadSelection other) {
        m_key = other.m_key;
        m_expiry = other.m_expiry;
        m_bidAskPrice = other.m_bidAskPrice;
    }

    public InstrumentKey key() {
        return m_key;
    }

    public Expiry expiry() {
        return m_expiry;
    }

    public double bidAskPrice() {
        return m_bidAskPrice;
    }

    public void setBidAskPrice(double bidAskPrice) {
        m_bidAskPrice = bidAskPrice;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpreadSelection)) {
            return false;
        }
        SpreadSelection other = (SpreadSelection) obj;
        return Objects.equals(m_key, other.m_key) && Objects.equals(m_expiry, other.m_expiry)
                && Double.compare(m_bidAskPrice, other.m_bidAskPrice) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(m_key, m_expiry);
    }
}
