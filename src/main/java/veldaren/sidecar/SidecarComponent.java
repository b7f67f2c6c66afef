package veldaren.sidecar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import feature.font.FontType;

/**
 * The base of the parts of a sidecar, and the helper that gives a sidecar window its font.
 */
public class SidecarComponent
{
    /**
     * Gives the component and everything in it the font of the type; returns the component.
     */
    public static <T extends Component> T applyFont(FontType type, T component)
    {
        apply(type.font(), component);
        return component;
    }

    private static void apply(Font font, Component c)
    {
        c.setFont(font);
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents())
                apply(font, child);
        }
    }
}
