package veldaren.switchcomponent;

import java.awt.Font;

import javax.swing.BorderFactory;

import feature.font.FontType;

/**
 * How a switch looks: the gaps between its buttons, whether they have borders and are filled,
 * and their font. It decorates the buttons of the switch.
 */
public class SwitchStyle
{
    private int m_horizontalGap = 2;
    private int m_verticalGap = 2;
    private boolean m_bordered = true;
    private boolean m_filled = true;
    private FontType m_fontType;

    public SwitchStyle setHorizontalGap(int gap)
    {
        m_horizontalGap = gap;
        return this;
    }

    public SwitchStyle setVerticalGap(int gap)
    {
        m_verticalGap = gap;
        return this;
    }

    public SwitchStyle setBordered(boolean bordered)
    {
        m_bordered = bordered;
        return this;
    }

    public SwitchStyle setFilled(boolean filled)
    {
        m_filled = filled;
        return this;
    }

    public SwitchStyle setFontType(FontType fontType)
    {
        m_fontType = fontType;
        return this;
    }

    public int getHorizontalGap()
    {
        return m_horizontalGap;
    }

    public int getVerticalGap()
    {
        return m_verticalGap;
    }

    /**
     * Gives the button the look of the style; returns the button.
     */
    public SwitchButton decorate(SwitchButton button)
    {
        button.setBorderPainted(m_bordered);
        if (!m_bordered)
            button.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        button.setContentAreaFilled(m_filled);
        Font font = m_fontType != null ? m_fontType.font() : SwitchFonts.DEFAULT_FONT;
        button.setFont(font);
        return button;
    }
}
