package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * Makes downward arrow icons.
 */
public final class ArrowIcons
{
    private ArrowIcons()
    {
    }

    /**
     * A square arrow of the size in the component's foreground.
     */
    public static Icon create(int size)
    {
        return createArrow(null, size, size);
    }

    /**
     * An arrow of the size in the color; a null color paints in the component's foreground.
     */
    public static Icon createArrow(final Color color, final int width, final int height)
    {
        return new Icon()
        {
            @Override
            public void paintIcon(Component c, Graphics g, int x, int y)
            {
                g.setColor(color != null ? color : c.getForeground());
                ArrowPainter.paintArrow(g, x, y, width, height, SwingConstants.SOUTH);
            }

            @Override
            public int getIconWidth()
            {
                return width;
            }

            @Override
            public int getIconHeight()
            {
                return height;
            }
        };
    }

    /**
     * The key of the arrow color in the look and feel, for the plain or the alternate style.
     */
    public static String getColorKey(boolean alternateStyle)
    {
        return alternateStyle ? "ToolBar.alternateArrowColor" : "ToolBar.arrowColor";
    }
}
