package veldaren.layout;

/**
 * A {@link TableLayout} of cells that keep the default rules.
 */
public class CellLayout extends TableLayout
{
    public CellLayout(int hgap, int vgap, int rows, int columns)
    {
        super(hgap, vgap, rows, columns);
    }
}
