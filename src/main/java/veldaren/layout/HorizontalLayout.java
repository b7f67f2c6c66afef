package veldaren.layout;

/**
 * Lays components out from left to right, each at its preferred width.
 */
public class HorizontalLayout extends RowLayout
{
    public HorizontalLayout(int gap)
    {
        super(gap);
    }
}
