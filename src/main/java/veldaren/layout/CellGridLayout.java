package veldaren.layout;

/**
 * A {@link TableLayout} whose rules are reached as its column specs.
 */
public class CellGridLayout extends TableLayout
{
    public CellGridLayout(int hgap, int vgap, int rows, int columns)
    {
        super(hgap, vgap, rows, columns);
    }

    public TableLayoutSpec getColumnSpecs()
    {
        return getSpec();
    }
}
