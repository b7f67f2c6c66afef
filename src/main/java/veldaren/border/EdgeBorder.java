package veldaren.border;

import java.awt.Color;

/**
 * A line along some edges of a panel's header: top, left, bottom and right, in that order.
 */
public class EdgeBorder extends SideBorder
{
    public EdgeBorder(Color color, int thickness, boolean top, boolean left, boolean bottom, boolean right)
    {
        super(color, thickness, top, left, bottom, right);
    }
}
