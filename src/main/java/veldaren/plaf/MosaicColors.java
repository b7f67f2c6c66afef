package veldaren.plaf;

import java.awt.Color;

/**
 * The theme colors of table layouts.
 */
public final class MosaicColors
{
    public static final Color GRID = ThemeColors.getColor("MosaicUIColors.gridColor");
    public static final Color BACKGROUND = ThemeColors.getColor("MosaicUIColors.background");
    public static final Color FOREGROUND = ThemeColors.getColor("MosaicUIColors.foreground");
    public static final Color SELECTION_BACKGROUND = ThemeColors.getColor("MosaicUIColors.selectionBackground");
    public static final Color SELECTION_FOREGROUND = ThemeColors.getColor("MosaicUIColors.selectionForeground");

    private MosaicColors()
    {
    }
}
