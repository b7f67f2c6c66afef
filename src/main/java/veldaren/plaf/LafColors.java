package veldaren.plaf;

import java.awt.Color;

/**
 * The colors of the look and feel's blades (tool bars and tab strips).
 */
public final class LafColors
{
    private LafColors()
    {
    }

    public static Color getBladeBackground()
    {
        return ThemeColors.getColor("MosaicUIColors.bladeBackground");
    }
}
