/*
 * Panel that displays one image centred at its own size, for use in the passcode dialog. setImage
 * substitutes a blank image for null or scales the image by the dialog's scale outside debug mode,
 * and it caches the image's dimensions. Painting and size queries synchronize on the panel so that
 * they always see a matching image and size pair.
 */
package obtator.teltelio;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import obtator.trader.common.TraderUiUtils;

class ImagePanel extends JPanel
{
    private BufferedImage image;
    private Dimension size;
    final PasscodeDialog dialog;
    
    ImagePanel( PasscodeDialog dialog, BufferedImage image)
    {
        this.dialog = dialog;
        setImage( image);
    }
    
    synchronized void setImage( BufferedImage image)
    {
        if (!AbstractAuthMessage.DEBUG_MODE)
        {
            if (image == null) 
            {
              // The blank placeholder is 240 by 32 pixels, so the panel keeps a non-zero size.
              image = new java.awt.image.BufferedImage(240, 32,
                  java.awt.image.BufferedImage.TYPE_INT_RGB);
            }
            else if ( PasscodeDialog.getScale( dialog) != 1.0F) 
            {
              image = TraderUiUtils.scaleImage(image,
                  PasscodeDialog.getScaledSize( dialog, image.getHeight()));
            }    
        }
    
        this.image = image;
        // Preferred and minimum sizes are both this exact image size.
        size = new Dimension( image.getWidth(), image.getHeight());
    }
    
    protected void paintComponent( Graphics g)
    {
        super.paintComponent( g);
        
        synchronized (this) 
        {
            // Centres the image, e.g. a 300-wide panel and a 240-wide image give x = (300-240)/2 =
            // 30. A panel smaller than the image gives a negative offset, so the image is cropped
            // equally on both sides.
            int x = (getWidth() - size.width)/2;
            int y = (getHeight() - size.height)/2;
            g.drawImage( image, x, y, this);
        }
    }
    
    public synchronized Dimension getPreferredSize() 
    {
        return size;
    }
    
    public synchronized Dimension getMinimumSize() 
    {
        return size;
    }
}
