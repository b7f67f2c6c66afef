package veldaren.layout;

/**
 * A {@link ConstraintLayout} with {@link GridTableSpec} rules.
 */
public class GridTableLayout extends ConstraintLayout
{
    public GridTableLayout(int hgap, int vgap, int rows, int columns)
    {
        super(hgap, vgap, new GridTableSpec(rows, columns));
    }

    @Override
    public GridTableSpec getSpec()
    {
        return (GridTableSpec) super.getSpec();
    }
}
