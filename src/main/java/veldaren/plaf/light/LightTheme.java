package veldaren.plaf.light;

import java.awt.Color;

/**
 * The colors of the light theme.
 */
public class LightTheme
{
    private static final Color PANEL_BACKGROUND = new Color(0xf2f2f2);

    public Color getPanelBackground()
    {
        return PANEL_BACKGROUND;
    }
}
