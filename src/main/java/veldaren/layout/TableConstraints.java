package veldaren.layout;

/**
 * The cell of a component in a {@link TableLayout}: its row and column, how many rows and columns
 * it spans, and how it is aligned in that area.
 */
public class TableConstraints
{
    /** The component fills its cell in this direction. */
    public static final int FILL = 0;
    public static final int CENTER = 1;
    public static final int TOP = 2;
    public static final int BOTTOM = 3;
    public static final int LEFT = 4;
    public static final int RIGHT = 5;

    final int m_row;
    final int m_rowSpan;
    final int m_column;
    final int m_columnSpan;
    final int m_horizontal;
    final int m_vertical;

    public TableConstraints(int row, int rowSpan, int column, int columnSpan)
    {
        this(row, rowSpan, column, columnSpan, FILL, FILL);
    }

    /**
     * @param horizontal the alignment in the width of the cell: FILL, CENTER, LEFT or RIGHT (TOP and
     *        BOTTOM also mean left and right)
     * @param vertical the alignment in the height of the cell: FILL, CENTER, TOP or BOTTOM (LEFT and RIGHT
     *        also mean top and bottom)
     */
    public TableConstraints(int row, int rowSpan, int column, int columnSpan, int horizontal,
            int vertical)
    {
        m_row = Math.max(0, row);
        m_rowSpan = Math.max(1, rowSpan);
        m_column = Math.max(0, column);
        m_columnSpan = Math.max(1, columnSpan);
        m_horizontal = horizontal;
        m_vertical = vertical;
    }
}
