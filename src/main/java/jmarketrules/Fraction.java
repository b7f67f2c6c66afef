package jmarketrules;

/**
 * A ratio of whole numbers close to a decimal value, found by continued fractions with a
 * denominator of at most 10000.
 */
public final class Fraction {
    private static final long MAX_DENOMINATOR = 10000;

    private final long m_numerator;
    private final long m_denominator;

    public Fraction(double value) {
        long p0 = 0, q0 = 1, p1 = 1, q1 = 0;
        double x = value;
        for (int i = 0; i < 64; i++) {
            long a = (long) Math.floor(x);
            long p2 = a * p1 + p0, q2 = a * q1 + q0;
            if (q2 > MAX_DENOMINATOR) {
                break;
            }
            p0 = p1; q0 = q1; p1 = p2; q1 = q2;
            double rest = x - a;
            if (rest < 1e-9 || Math.abs((double) p1 / q1 - value) < 1e-12) {
                break;
            }
            x = 1 / rest;
        }
        m_numerator = p1;
        m_denominator = q1 == 0 ? 1 : q1;
    }

    public long getNumerator() {
        return m_numerator;
    }

    public long getDenominator() {
        return m_denominator;
    }

    @Override
    public String toString() {
        return m_numerator + "/" + m_denominator;
    }
}
