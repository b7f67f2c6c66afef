package veldaren.layout;

/**
 * A cell of a {@link GridTableLayout}.
 */
public class GridCell extends TableConstraints
{
    public GridCell(int row, int rowSpan, int column, int columnSpan)
    {
        super(row, rowSpan, column, columnSpan);
    }

    public GridCell(int row, int rowSpan, int column, int columnSpan, int horizontal, int vertical)
    {
        super(row, rowSpan, column, columnSpan, horizontal, vertical);
    }
}
