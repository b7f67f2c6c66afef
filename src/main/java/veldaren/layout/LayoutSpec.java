package veldaren.layout;

/**
 * The row and column rules of a {@link ConstraintLayout}.
 */
public class LayoutSpec extends TableLayoutSpec
{
    public LayoutSpec(int rows, int columns)
    {
        super(rows, columns);
    }
}
