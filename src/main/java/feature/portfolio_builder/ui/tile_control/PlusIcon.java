/*
 * Paints a plus sign two pixels thick in the component's foreground colour across a size-by-size
 * square, then restores the Graphics colour and stroke.
 */
package feature.portfolio_builder.ui.tile_control;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.Icon;

class PlusIcon implements Icon
{
    private int size = 12;

    PlusIcon() {}
    
    void setSize( int size )
    {
        this.size = size;
    }

    @Override
    public void paintIcon( Component c, Graphics g, int x, int y )
    {
        Graphics2D g2 = (Graphics2D)g;
        Stroke st = g2.getStroke();
        
        Color oc = g2.getColor();
        
        g2.setStroke( new BasicStroke( 2 ) );
        g2.setColor( c.getForeground() );
        
        // Both bars cross at size / 2 from the origin; with the default 12 that is x + 6 and y +
        // 6, and an odd size such as 11 rounds down to 5.
        g.drawLine( x, y + size / 2, x + size, y + size / 2 );
        g.drawLine( x + size / 2, y, x + size / 2, y + size );
            
        g2.setColor( oc );
        g2.setStroke( st );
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
}
