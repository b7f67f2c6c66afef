package veldaren.table;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * The panel behind a route row. A highlighted row gets a light shade over its background.
 */
class ShadedPanel extends JPanel
{
    private static final Color SHADE = new Color(255, 255, 255, 40);

    private boolean m_highlighted;

    ShadedPanel(RouteListCellRenderer owner)
    {
        setOpaque(true);
    }

    public void setHighlighted(boolean highlighted)
    {
        m_highlighted = highlighted;
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (m_highlighted) {
            g.setColor(SHADE);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }
}
