package veldaren;

import java.awt.Font;

import javax.swing.Icon;

import trader.common.Named;

/**
 * The icon of a named item, drawn at the size of a font.
 */
public class FontIcon
{
    private final IconScaler m_scaler;

    public FontIcon(Named named, int baseSize)
    {
        m_scaler = new IconScaler(named.getIcon(), baseSize);
    }

    public Icon getIcon(Font font)
    {
        return m_scaler.forFont(font);
    }
}
