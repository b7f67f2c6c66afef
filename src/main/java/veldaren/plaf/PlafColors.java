package veldaren.plaf;

import java.awt.Color;

/**
 * The theme colors of group rows and headers.
 */
public final class PlafColors
{
    public static final Color GROUP_BACKGROUND = ThemeColors.getColor("MosaicUIColors.groupBackground");
    public static final Color GROUP_ROW_BACKGROUND = ThemeColors.getColor("MosaicUIColors.groupRowBackground");
    public static final Color HEADER = ThemeColors.getColor("MosaicUIColors.header");

    private static final PlafColors INSTANCE = new PlafColors();

    private PlafColors()
    {
    }

    public static PlafColors getInstance()
    {
        return INSTANCE;
    }

    public static Color getColor(String key)
    {
        return ThemeColors.getColor(key);
    }

    public Color getHeaderBackground()
    {
        return ThemeColors.lookup("TableHeader.background", HEADER);
    }
}
