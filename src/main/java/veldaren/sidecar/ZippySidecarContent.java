package veldaren.sidecar;

import javax.swing.Icon;

import feature.font.FontType;

/**
 * Sidecar content made of collapsible sections, which take their fonts from it and show the plain
 * state icons.
 */
public class ZippySidecarContent extends SidecarZippyContent implements SidecarZippyHost
{
    private final FontType m_fontType;

    public ZippySidecarContent(FontType fontType)
    {
        m_fontType = fontType;
    }

    @Override
    public FontType getFontSet()
    {
        return m_fontType;
    }

    @Override
    public Icon decorateIcon(Icon icon)
    {
        return icon;
    }
}
