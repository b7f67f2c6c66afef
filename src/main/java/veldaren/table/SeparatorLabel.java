package veldaren.table;

import java.awt.Graphics;

import javax.swing.JLabel;

/**
 * The line drawn between groups of routes in a route list, in the foreground color.
 */
class SeparatorLabel extends JLabel
{
    SeparatorLabel(RouteListCellRenderer owner)
    {
        setOpaque(false);
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        g.setColor(getForeground());
        int y = getHeight() / 2;
        g.drawLine(0, y, getWidth(), y);
    }
}
