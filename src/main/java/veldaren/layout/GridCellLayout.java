package veldaren.layout;

/**
 * A {@link TableLayout} whose rules are reached as its columns.
 */
public class GridCellLayout extends TableLayout
{
    public GridCellLayout(int hgap, int vgap, int rows, int columns)
    {
        super(hgap, vgap, rows, columns);
    }

    public TableLayoutSpec getColumns()
    {
        return getSpec();
    }
}
