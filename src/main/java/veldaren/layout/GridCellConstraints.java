package veldaren.layout;

/**
 * A cell of a {@link CellGridLayout} or {@link GridCellLayout}.
 */
public class GridCellConstraints extends TableConstraints
{
    public GridCellConstraints(int row, int rowSpan, int column, int columnSpan)
    {
        super(row, rowSpan, column, columnSpan);
    }
}
