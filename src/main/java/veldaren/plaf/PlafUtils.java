package veldaren.plaf;

import java.awt.Color;

/**
 * Helpers of the look and feel.
 */
public final class PlafUtils
{
    private PlafUtils()
    {
    }

    /**
     * Returns true when the background of the theme is dark.
     */
    public static boolean isDarkTheme()
    {
        Color bg = ThemeColors.getColor("MosaicUIColors.background");
        return (bg.getRed() * 299 + bg.getGreen() * 587 + bg.getBlue() * 114) / 1000 < 128;
    }
}
