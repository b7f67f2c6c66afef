package veldaren.plaf;

import java.awt.Color;

/**
 * Looks up the named colors of the theme.
 */
public final class ColorKeys
{
    private ColorKeys()
    {
    }

    public static Color getColor(String key)
    {
        return ThemeColors.getColor(key);
    }
}
