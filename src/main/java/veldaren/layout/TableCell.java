package veldaren.layout;

/**
 * A cell of a {@link TableLayout}.
 */
public class TableCell extends TableConstraints
{
    public TableCell(int row, int rowSpan, int column, int columnSpan)
    {
        super(row, rowSpan, column, columnSpan);
    }

    public TableCell(int row, int rowSpan, int column, int columnSpan, int horizontal, int vertical)
    {
        super(row, rowSpan, column, columnSpan, horizontal, vertical);
    }
}
