package feature.portfoliobuilder.ui;

import tordenex.SizeRoundPolicy;

/**
 * The user's settings of the portfolio builder: how order sizes are rounded and how far, in
 * percent, an account may drift from its strategy before it is rebalanced.
 */
public class PortfolioBuilderSettings {
    /** The drift that calls for a rebalance when the user set none. */
    public static final double DEFAULT_THRESHOLD = 5.0;

    private SizeRoundPolicy m_sizeRoundPolicy = SizeRoundPolicy.create();
    private double m_threshold = DEFAULT_THRESHOLD;

    public SizeRoundPolicy getSizeRoundPolicy() {
        return m_sizeRoundPolicy;
    }

    /** The size rounding that new investments start with. */
    public SizeRoundPolicy getRoundPolicy() {
        return getSizeRoundPolicy();
    }

    public void setSizeRoundPolicy(SizeRoundPolicy policy) {
        m_sizeRoundPolicy = policy == null ? SizeRoundPolicy.create() : policy;
    }

    public double getThreshold() {
        return m_threshold;
    }
}
