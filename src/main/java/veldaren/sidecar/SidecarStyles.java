package veldaren.sidecar;

import java.awt.Component;

import feature.font.FontType;

/**
 * Gives a component the look of the sidecar that it is shown in.
 */
public final class SidecarStyles
{
    private SidecarStyles()
    {
    }

    /**
     * Gives the component the font and colors of the context: the font of a font type, or the
     * font and colors of a component. The component is returned.
     */
    public static <T extends Component> T apply(Object context, T component)
    {
        if (context instanceof FontType)
        {
            SidecarFonts.applyFont(((FontType) context).font(), component);
        }
        else if (context instanceof Component)
        {
            Component source = (Component) context;
            SidecarFonts.applyFont(source.getFont(), component);
            component.setForeground(source.getForeground());
            component.setBackground(source.getBackground());
        }
        return component;
    }
}
