package veldaren.layout;

/**
 * The row and column rules of a {@link GridTableLayout}.
 */
public class GridTableSpec extends LayoutSpec
{
    public GridTableSpec(int rows, int columns)
    {
        super(rows, columns);
    }
}
