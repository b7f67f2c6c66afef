package veldaren.layout;

/**
 * A {@link TableLayout} whose rules are reached as its defaults.
 */
public class ConstraintLayout extends TableLayout
{
    public ConstraintLayout(int hgap, int vgap, int rows, int columns)
    {
        this(hgap, vgap, new LayoutSpec(rows, columns));
    }

    protected ConstraintLayout(int hgap, int vgap, LayoutSpec spec)
    {
        super(hgap, vgap, spec);
    }

    public TableLayoutSpec getDefaults()
    {
        return getSpec();
    }
}
