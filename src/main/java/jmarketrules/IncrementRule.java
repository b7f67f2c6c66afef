package jmarketrules;

import java.util.Arrays;

/**
 * The price increments of a market: from each low edge upwards, up to the next edge, prices move
 * in the increment given for that edge.
 */
public final class IncrementRule {
    private final double[] m_lowEdges;
    private final double[] m_increments;

    /**
     * @param lowEdges ascending low edges, the first one usually 0
     * @param increments the increment from each edge on; as many as edges
     */
    public IncrementRule(double[] lowEdges, double[] increments) {
        if (lowEdges.length == 0 || lowEdges.length != increments.length) {
            throw new IllegalArgumentException("edges and increments must pair up");
        }
        m_lowEdges = lowEdges.clone();
        m_increments = increments.clone();
    }

    /** The increment that applies at the price; below the first edge, the first increment. */
    public double getIncrement(double price) {
        double inc = m_increments[0];
        for (int i = 1; i < m_lowEdges.length && Math.abs(price) >= m_lowEdges[i]; i++) {
            inc = m_increments[i];
        }
        return inc;
    }

    /** The smallest increment. */
    public double getMinIncrement() {
        double min = m_increments[0];
        for (double inc : m_increments) {
            min = Math.min(min, inc);
        }
        return min;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IncrementRule && Arrays.equals(m_lowEdges, ((IncrementRule) obj).m_lowEdges)
                && Arrays.equals(m_increments, ((IncrementRule) obj).m_increments);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(m_lowEdges) + Arrays.hashCode(m_increments);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < m_lowEdges.length; i++) {
            sb.append(i == 0 ? "" : ";").append(m_lowEdges[i]).append(':').append(m_increments[i]);
        }
        return sb.toString();
    }
}
