package veldaren;

import veldaren.layout.RowLayout;

/**
 * Lays components out from left to right with a gap between them.
 */
public class GapLayout extends RowLayout
{
    public GapLayout(int gap)
    {
        super(gap);
    }
}
