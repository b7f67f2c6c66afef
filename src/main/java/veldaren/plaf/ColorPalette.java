package veldaren.plaf;

import java.awt.Color;

import javax.swing.UIManager;

import obtator.veldaren.plaf.ThemeProvider;
import obtator.veldaren.plaf.ThemeColors;

/**
 * The colors of the current look and feel that the components of the application share.
 */
public class ColorPalette
{
    private static final ColorPalette INSTANCE = new ColorPalette();

    public static ColorPalette getInstance()
    {
        return INSTANCE;
    }

    /**
     * Returns the colors of the current theme.
     */
    public static ThemeColors getCurrent()
    {
        return ThemeProvider.current();
    }

    /**
     * Returns the name of the current look and feel.
     */
    public static String getThemeName()
    {
        return UIManager.getLookAndFeel() == null ? "" : UIManager.getLookAndFeel().getName();
    }

    public Color getBackground()
    {
        return color("Panel.background", Color.DARK_GRAY);
    }

    public Color panelBackground()
    {
        return getBackground();
    }

    public Color getHeaderBackground()
    {
        return color("TableHeader.background", getBackground());
    }

    public Color getToolbarBackground()
    {
        return color("ToolBar.background", getBackground());
    }

    public Color getSliderColor()
    {
        return color("Slider.foreground", Color.GRAY);
    }

    public Color getBorderColor()
    {
        return color("Separator.foreground", Color.GRAY);
    }

    /**
     * The palette of the filled part of percentage bars.
     */
    public static ColorPalette filledPalette()
    {
        return INSTANCE;
    }

    /**
     * The palette of the remaining part of percentage bars.
     */
    public static ColorPalette remainderPalette()
    {
        return INSTANCE;
    }

    public Color fillColor()
    {
        return color("ProgressBar.foreground", new Color(0x3c, 0x8c, 0x3c));
    }

    public Color remainderColor()
    {
        return color("ProgressBar.background", getBackground());
    }

    /**
     * The color of watermark texts over panels.
     */
    public Color getWatermarkStyle()
    {
        return new Color(128, 128, 128, 96);
    }

    private static Color color(String key, Color fallback)
    {
        Color c = UIManager.getColor(key);
        return c != null ? c : fallback;
    }
}
