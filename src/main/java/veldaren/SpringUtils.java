package veldaren;

import java.awt.Container;

/**
 * Spring layout helpers.
 */
public final class SpringUtils
{
    private SpringUtils()
    {
    }

    /**
     * Lays the components out in a compact grid; see {@link SpringGrids}.
     */
    public static void makeCompactGrid(Container parent, int rows, int cols, int initialX, int initialY, int xPad, int yPad)
    {
        SpringGrids.makeCompactGrid(parent, rows, cols, initialX, initialY, xPad, yPad);
    }
}
