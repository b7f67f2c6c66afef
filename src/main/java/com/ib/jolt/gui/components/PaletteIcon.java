/*
 * Paints the chooser's palette image, then draws a vertical line in the component's foreground
 * color at the chooser's highlighted x offset, spanning the icon's full height.
 */
package com.ib.jolt.gui.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

class PaletteIcon extends ImageIcon
{
    final HueChooser chooser;

    PaletteIcon(HueChooser chooser, Image image)
    {
        super(image);
        this.chooser = chooser;
    }

    @Override
    public synchronized void paintIcon(Component c, Graphics g, int x, int y)
    {
        super.paintIcon(c, g, x, y);
        Color foreground = c.getForeground();
        // With no foreground color only the palette is drawn.
        if (foreground != null)
        {
            int x2 = x + chooser.highlightedX;
            g.setColor(foreground);
            g.drawLine(x2, y, x2, y + getIconHeight());
        }
    }
}
