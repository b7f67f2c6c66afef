package jclient;

import java.text.NumberFormat;

/**
 * A range of numbers that is written in a unit of its own, such as thousands with a "K".
 */
public class NumberRange {
    /** No range: formatting falls back to the built-in ranges. */
    public static final NumberRange NONE = new NumberRange(0L, 0L, null, null, 1.0);

    private final long m_low;
    private final long m_high;
    private final NumberFormat m_format;
    private final NumberFormat m_selectedFormat;
    private final String m_suffix;
    private final double m_divisor;

    /**
     * @param low the smallest magnitude of the range
     * @param high the magnitude the range ends before
     * @param suffix the unit after the number, or null
     * @param divisor what a number is divided by before it is written
     */
    public NumberRange(long low, long high, NumberFormat format, String suffix, double divisor) {
        this(low, high, format, suffix, divisor, null);
    }

    /**
     * @param selectedFormat the format of numbers written with this range when it was chosen for
     *        them, whatever their size; null for the range's format
     */
    public NumberRange(long low, long high, NumberFormat format, String suffix, double divisor, NumberFormat selectedFormat) {
        m_low = low;
        m_high = high;
        m_format = format;
        m_suffix = suffix;
        m_divisor = divisor;
        m_selectedFormat = selectedFormat != null ? selectedFormat : format;
    }

    public static boolean isNone(NumberRange range) {
        return range == null || range == NONE;
    }

    /** True when the magnitude of the number lies in the range. */
    public boolean contains(long n) {
        long magnitude = Math.abs(n);
        return magnitude >= m_low && magnitude < m_high;
    }

    /** The number in the range's unit, whatever its size. */
    public String format(long n) {
        return write(n, false, m_format);
    }

    /** The number in the range's unit, or null when it lies outside the range. */
    public String format(long n, boolean signed) {
        return contains(n) ? write(n, signed, m_format) : null;
    }

    /** The number in the range's unit, for a range chosen for it; null for no range. */
    public String formatSelected(long n, boolean signed) {
        return isNone(this) ? null : write(n, signed, m_selectedFormat);
    }

    private String write(long n, boolean signed, NumberFormat format) {
        if (format == null) {
            return null;
        }
        String text = format.format(Math.abs(n) / m_divisor) + (m_suffix != null ? m_suffix : "");
        return n < 0 ? "-" + text : signed && n > 0 ? "+" + text : text;
    }
}
