package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * A caption over a panel in a thin line. Its font, color and padding can be set.
 */
public class CaptionBorder extends TitledBorder implements FontBorder
{
    private Insets m_padding = new Insets(0, 0, 0, 0);

    public CaptionBorder(String caption, CaptionStyle style)
    {
        super(BorderFactory.createLineBorder(Color.GRAY), caption);
    }

    public void setCaptionFont(Font font)
    {
        setTitleFont(font);
    }

    @Override
    public void setBorderFont(Font font)
    {
        setTitleFont(font);
    }

    public void setCaptionColor(Color color)
    {
        setTitleColor(color);
    }

    /**
     * Sets the room added inside the border.
     */
    public void setBorderInsets(Insets padding)
    {
        m_padding = (Insets) padding.clone();
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets)
    {
        Insets i = super.getBorderInsets(c, insets);
        i.top += m_padding.top;
        i.left += m_padding.left;
        i.bottom += m_padding.bottom;
        i.right += m_padding.right;
        return i;
    }
}
