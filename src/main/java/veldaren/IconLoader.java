package veldaren;

import java.awt.Font;

import javax.swing.Icon;

import trader.common.ActionKey;

/**
 * Loads the icon of an action key at the size of a font.
 */
public class IconLoader
{
    private final IconScaler m_scaler;

    public IconLoader(ActionKey key)
    {
        m_scaler = new IconScaler(key.getIcon(), ActionKey.ICON_SIZE);
    }

    public Icon forFont(Font font)
    {
        return m_scaler.forFont(font);
    }
}
