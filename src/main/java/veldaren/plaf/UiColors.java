package veldaren.plaf;

import java.awt.Color;

/**
 * Looks up the named colors of the theme.
 */
public final class UiColors
{
    private UiColors()
    {
    }

    public static Color get(String key)
    {
        return ThemeColors.getColor(key);
    }
}
