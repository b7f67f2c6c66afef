package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * The title of a section of a panel, with a line under it. The room inside can be set.
 */
public class SectionBorder extends TitledBorder
{
    private Insets m_insets = new Insets(0, 0, 0, 0);

    public SectionBorder(String title, BorderStyles style)
    {
        super(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY), title);
    }

    public void setInsets(Insets insets)
    {
        m_insets = (Insets) insets.clone();
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets)
    {
        Insets i = super.getBorderInsets(c, insets);
        i.top += m_insets.top;
        i.left += m_insets.left;
        i.bottom += m_insets.bottom;
        i.right += m_insets.right;
        return i;
    }
}
