package tordenex;

/**
 * How order sizes are rounded: when enabled, to whole multiples of a lot size. A policy is
 * configured once its lot size has been set.
 */
public class SizeRoundPolicy {

    public static final int DEFAULT_LOT_SIZE = 1;

    private boolean m_enabled;
    private int m_lotSize = DEFAULT_LOT_SIZE;
    private boolean m_configured;

    /** A policy with the default lot size, not enabled. */
    public static SizeRoundPolicy create() {
        return new SizeRoundPolicy();
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    public boolean isConfigured() {
        return m_configured;
    }

    public int getLotSize() {
        return m_lotSize;
    }

    public void setLotSize(int lotSize) {
        if (lotSize <= 0) {
            throw new IllegalArgumentException("Lot size must be positive: " + lotSize);
        }
        m_lotSize = lotSize;
        m_configured = true;
    }

    /** Rounds the size to the nearest multiple of the lot size while enabled. */
    public double round(double size) {
        return m_enabled ? Math.round(size / m_lotSize) * (double) m_lotSize : size;
    }

    /** Back to the default lot size; the enabled state stays. */
    public void reset() {
        m_lotSize = DEFAULT_LOT_SIZE;
        m_configured = false;
    }

    public void copyFrom(SizeRoundPolicy other) {
        m_enabled = other.m_enabled;
        m_lotSize = other.m_lotSize;
        m_configured = other.m_configured;
    }

    public SizeRoundPolicy copy() {
        SizeRoundPolicy copy = new SizeRoundPolicy();
        copy.copyFrom(this);
        return copy;
    }
}
