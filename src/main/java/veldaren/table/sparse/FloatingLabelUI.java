package veldaren.table.sparse;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * A label UI whose text floats in given bounds, such as the header of a group of cells that stays
 * in view while they scroll.
 */
public class FloatingLabelUI extends BasicLabelUI
{
    private Rectangle m_bounds;

    /**
     * Sets where the text is painted, in the label's coordinates; null paints it in the label.
     */
    public void setBounds(Rectangle bounds)
    {
        m_bounds = bounds == null ? null : new Rectangle(bounds);
    }

    @Override
    public void paint(Graphics g, JComponent c)
    {
        if (m_bounds == null) {
            super.paint(g, c);
            return;
        }
        Graphics g2 = g.create(m_bounds.x, m_bounds.y, m_bounds.width, m_bounds.height);
        try {
            super.paint(g2, c);
        }
        finally {
            g2.dispose();
        }
    }
}
