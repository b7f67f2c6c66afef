package veldaren;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The UI of an activity indicator's button: a small round mark in the indicator color at its
 * left edge.
 */
public class ActivityIndicatorButtonUI extends BasicButtonUI
{
    private static final int MARK = 6;

    private Color m_indicatorColor = Color.GREEN.darker();

    public void setIndicatorColor(Color color)
    {
        m_indicatorColor = color;
    }

    @Override
    public void paint(Graphics g, JComponent c)
    {
        super.paint(g, c);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(m_indicatorColor);
        g2.fillOval(2, (c.getHeight() - MARK) / 2, MARK, MARK);
        g2.dispose();
    }
}
