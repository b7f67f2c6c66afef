/*
 * Paints a three-bar menu glyph in the component's foreground colour: horizontal lines at the top,
 * middle and bottom of a square whose side is size.
 */
package feature.portfolio_builder.ui.tile_control;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.Icon;

class MenuIcon implements Icon
{
    private static int defaultSize = 12;
    private int size = getDefaultSize();

    MenuIcon() {}

    void setSize( int size )
    {
        this.size = size;
    }

    @Override
    public void paintIcon( Component c, Graphics g, int x, int y )
    {
        Graphics2D g2 = (Graphics2D)g;
        Stroke st = g2.getStroke();
        // The previous stroke and colour are saved and restored after drawing, so the caller's
        // Graphics keeps them.
        g2.setStroke( new BasicStroke( 1.5f ) );
        
        Color oc = g2.getColor();
        g2.setColor( c.getForeground() );
        
        g.drawLine( x, y, x + size, y );
        // Integer division places the middle bar at y + 6 for the default size 12, and at y + 5
        // for size 11.
        g.drawLine( x, y + size / 2, x + size, y + size / 2 );
        g.drawLine( x, y + size, x + size, y + size );
            
        g2.setStroke( st );
        g2.setColor( oc );
    }

    @Override
    public int getIconWidth()
    {
        return size;
    }

    @Override
    public int getIconHeight()
    {
        return size;
    }

    static int getDefaultSize()
    {
        return defaultSize;
    }
}
