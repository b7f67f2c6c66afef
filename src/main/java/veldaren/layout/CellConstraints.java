package veldaren.layout;

/**
 * A cell of a {@link TableLayout}.
 */
public class CellConstraints extends TableConstraints
{
    public CellConstraints(int row, int rowSpan, int column, int columnSpan)
    {
        super(row, rowSpan, column, columnSpan);
    }

    public CellConstraints(int row, int rowSpan, int column, int columnSpan, int horizontal, int vertical)
    {
        super(row, rowSpan, column, columnSpan, horizontal, vertical);
    }
}
