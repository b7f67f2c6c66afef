package veldaren.plaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.SwingConstants;

/**
 * Paints filled arrows.
 */
public final class ArrowPainter
{
    private ArrowPainter()
    {
    }

    /**
     * Paints an arrow in the current color that fills the box and points in the direction of
     * SwingConstants.
     */
    public static void paintArrow(Graphics g, int x, int y, int w, int h, int direction)
    {
        int[] xs;
        int[] ys;
        switch (direction) {
            case SwingConstants.NORTH:
                xs = new int[] {x, x + w, x + w / 2};
                ys = new int[] {y + h * 3 / 4, y + h * 3 / 4, y + h / 4};
                break;
            case SwingConstants.EAST:
                xs = new int[] {x + w / 4, x + w / 4, x + w * 3 / 4};
                ys = new int[] {y, y + h, y + h / 2};
                break;
            case SwingConstants.WEST:
                xs = new int[] {x + w * 3 / 4, x + w * 3 / 4, x + w / 4};
                ys = new int[] {y, y + h, y + h / 2};
                break;
            default:
                xs = new int[] {x, x + w, x + w / 2};
                ys = new int[] {y + h / 4, y + h / 4, y + h * 3 / 4};
                break;
        }
        g.fillPolygon(xs, ys, 3);
    }

    /**
     * Paints a downward arrow of the size in the color, centred in the bounds and moved to the
     * right by the offset.
     */
    public static void paintArrow(Graphics2D g, Rectangle bounds, Color color, Dimension size, int offset)
    {
        g.setColor(color);
        int x = bounds.x + (bounds.width - size.width) / 2 + offset;
        int y = bounds.y + (bounds.height - size.height) / 2;
        paintArrow(g, x, y, size.width, size.height, SwingConstants.SOUTH);
    }
}
