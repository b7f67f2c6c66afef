package jclient;

import feature.fx.PriceDisplayConfig;

/**
 * How prices are split into the parts that a price cell shows, and since when: cells made before
 * that time are made again.
 */
public class PriceFormat {
    private final long m_time = System.currentTimeMillis();

    public long getTime() {
        return m_time;
    }

    /** The split of the instrument's prices: by the increments of its price. */
    public PriceDisplayConfig getDisplayConfig(MarketDataContract instrument) {
        return PriceDisplayConfig.DEFAULT;
    }
}
