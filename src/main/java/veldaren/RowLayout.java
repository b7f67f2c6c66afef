package veldaren;

/**
 * Lays components out from left to right, each at its preferred width.
 */
public class RowLayout extends veldaren.layout.RowLayout
{
    public RowLayout(int gap)
    {
        super(gap);
    }
}
