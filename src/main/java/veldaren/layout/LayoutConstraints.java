package veldaren.layout;

/**
 * A cell of a {@link ConstraintLayout}.
 */
public class LayoutConstraints extends TableConstraints
{
    public LayoutConstraints(int row, int rowSpan, int column, int columnSpan)
    {
        super(row, rowSpan, column, columnSpan);
    }
}
