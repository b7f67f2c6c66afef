package veldaren.plaf;

import java.awt.Color;

/**
 * Looks up the theme colors that columns and their panels are painted with.
 */
public final class BaseColumnStyle
{
    private BaseColumnStyle()
    {
    }

    public static Color getColor(String key)
    {
        return ThemeColors.getColor(key);
    }

    public static Color color(String key)
    {
        return ThemeColors.getColor(key);
    }

    /**
     * Returns the color of the key, or null when the theme does not know it.
     */
    public static Color lookupColor(String key)
    {
        return ThemeColors.lookup(key, null);
    }
}
