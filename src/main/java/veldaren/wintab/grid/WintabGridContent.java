package veldaren.wintab.grid;

/**
 * The content of a grid of window tabs, and the keys of the settings of its cells.
 */
public final class WintabGridContent
{
    private WintabGridContent()
    {
    }

    /**
     * The key of a cell's settings: the grid's key and the cell's key.
     */
    public static String makeKey(String gridKey, String cellKey)
    {
        return gridKey + "." + cellKey;
    }
}
