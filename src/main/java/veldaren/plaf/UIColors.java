package veldaren.plaf;

import java.awt.Color;

/**
 * Looks up the named colors of the theme.
 */
public final class UIColors
{
    private UIColors()
    {
    }

    public static Color getColor(String key)
    {
        return ThemeColors.getColor(key);
    }
}
