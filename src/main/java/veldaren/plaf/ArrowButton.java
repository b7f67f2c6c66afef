package veldaren.plaf;

import java.awt.Graphics;

import javax.swing.JButton;

/**
 * A flat button that shows an arrow pointing in a direction of SwingConstants.
 */
public class ArrowButton extends JButton
{
    private int m_direction;

    public ArrowButton(int direction)
    {
        m_direction = direction;
        setUI(new FlatButtonUI());
        setFocusable(false);
    }

    public void setDirection(int direction)
    {
        m_direction = direction;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        int s = Math.min(getWidth(), getHeight()) / 2;
        g.setColor(getForeground());
        ArrowPainter.paintArrow(g, (getWidth() - s) / 2, (getHeight() - s) / 2, s, s, m_direction);
    }
}
