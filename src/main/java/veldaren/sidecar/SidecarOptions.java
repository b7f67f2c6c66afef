package veldaren.sidecar;

import feature.font.FontType;

/**
 * Options of a sidecar, set one after another.
 */
public class SidecarOptions
{
    private FontType m_fontType;

    public FontType getFontType()
    {
        return m_fontType;
    }

    public SidecarOptions setFontType(FontType fontType)
    {
        m_fontType = fontType;
        return this;
    }
}
