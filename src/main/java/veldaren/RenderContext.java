package veldaren;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * What a renderer paints with: the graphics and the bounds of the area to paint.
 */
public class RenderContext
{
    private final Graphics2D m_graphics;
    private final Rectangle m_bounds;

    public RenderContext(Graphics2D graphics, Rectangle bounds)
    {
        m_graphics = graphics;
        m_bounds = bounds;
    }

    public Graphics2D getGraphics()
    {
        return m_graphics;
    }

    public Rectangle getBounds()
    {
        return m_bounds;
    }
}
