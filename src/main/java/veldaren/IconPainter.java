package veldaren;

import java.awt.Graphics;

/**
 * Paints the small shapes of icons in the current color.
 */
public final class IconPainter
{
    private IconPainter()
    {
    }

    /**
     * Paints a downward arrow centred in a box of the size, at the origin.
     */
    public static void paintArrow(Graphics g, int width, int height)
    {
        int w = Math.max(3, Math.min(width, height * 2) - 2);
        int h = (w + 1) / 2;
        int x = (width - w) / 2;
        int y = (height - h) / 2;
        g.fillPolygon(new int[] {x, x + w, x + w / 2}, new int[] {y, y, y + h}, 3);
    }
}
