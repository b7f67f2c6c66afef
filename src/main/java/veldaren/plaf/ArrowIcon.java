package veldaren.plaf;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A filled arrow in the component's foreground, pointing in one of the directions of
 * SwingConstants (UP is 1, DOWN is 5).
 */
public class ArrowIcon implements Icon
{
    public static final int UP = javax.swing.SwingConstants.NORTH;
    public static final int DOWN = javax.swing.SwingConstants.SOUTH;

    private static final int SIZE = 8;

    private final int m_direction;

    public ArrowIcon(int direction)
    {
        m_direction = direction;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        g.setColor(c == null ? java.awt.Color.BLACK : c.getForeground());
        ArrowPainter.paintArrow(g, x, y, getIconWidth(), getIconHeight(), m_direction);
    }

    @Override
    public int getIconWidth()
    {
        return SIZE;
    }

    @Override
    public int getIconHeight()
    {
        return SIZE;
    }
}
