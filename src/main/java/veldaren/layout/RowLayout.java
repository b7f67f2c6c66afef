package veldaren.layout;

import javax.swing.BoxLayout;

/**
 * Lays components out from left to right, each at its preferred width.
 */
public class RowLayout extends AxisLayout
{
    public RowLayout()
    {
        this(0);
    }

    public RowLayout(int gap)
    {
        super(BoxLayout.X_AXIS, gap);
    }
}
