package jclient;

/**
 * The value of a cell that a row model keeps for a column.
 */
public final class CellValue {
    /** No value. */
    public static final CellValue EMPTY = new CellValue(Double.MAX_VALUE);

    private final double m_value;

    public CellValue(double value) {
        m_value = value;
    }

    /** The value; Double.MAX_VALUE when there is none. */
    public double getValue() {
        return m_value;
    }
}
