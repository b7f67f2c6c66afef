package veldaren.sidecar;

import java.awt.Component;

import feature.font.FontType;

/**
 * Font helpers of the sidecar components.
 */
public final class FontUtil
{
    private FontUtil()
    {
    }

    /**
     * Gives the component and everything in it the font of the type.
     */
    public static void applyFont(FontType type, Component component)
    {
        SidecarFonts.applyFont(type.font(), component);
    }
}
