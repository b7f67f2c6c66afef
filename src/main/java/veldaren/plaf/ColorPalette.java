package veldaren.plaf;

import java.awt.Color;

import javax.swing.UIManager;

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

    private static Color color(String key, Color fallback)
    {
        Color c = UIManager.getColor(key);
        return c != null ? c : fallback;
    }
}
