package veldaren.layout;

/**
 * Lays components out in a line from left to right, each at its preferred width.
 */
public class LineLayout extends RowLayout
{
    public LineLayout(int gap)
    {
        super(gap);
    }
}
