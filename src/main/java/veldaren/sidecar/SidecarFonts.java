package veldaren.sidecar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import feature.font.FontType;

/**
 * Gives a component and everything in it the font of a sidecar.
 */
public final class SidecarFonts
{
    private SidecarFonts()
    {
    }

    /**
     * Sets the font on the component and on all components inside it, and returns the component.
     */
    public static <T extends Component> T apply(Font font, T component)
    {
        setFont(font, component);
        return component;
    }

    public static <T extends Component> T apply(FontType type, T component)
    {
        setFont(type.font(), component);
        return component;
    }

    public static void applyFont(Font font, Component component)
    {
        setFont(font, component);
    }

    public static void applyFontType(FontType type, Component component)
    {
        setFont(type.font(), component);
    }

    private static void setFont(Font font, Component component)
    {
        component.setFont(font);
        if (component instanceof Container)
        {
            for (Component child : ((Container) component).getComponents())
                setFont(font, child);
        }
    }
}
