package veldaren;

import javax.swing.AbstractButton;

/**
 * A button to put on a shared menu line, and how far below the line's top it sits.
 */
public class MenuItemEntry
{
    private final AbstractButton m_button;
    private final int m_heightOffset;

    public MenuItemEntry(AbstractButton button, int heightOffset)
    {
        m_button = button;
        m_heightOffset = heightOffset;
    }

    public AbstractButton getButton()
    {
        return m_button;
    }

    public int getHeightOffset()
    {
        return m_heightOffset;
    }
}
