package veldaren.sidecar;

import java.awt.Component;
import java.awt.Font;

/**
 * Gives several components, and everything in them, one font.
 */
public final class FontApplier
{
    private FontApplier()
    {
    }

    public static void apply(Font font, Component... components)
    {
        for (Component component : components)
            SidecarFonts.applyFont(font, component);
    }
}
