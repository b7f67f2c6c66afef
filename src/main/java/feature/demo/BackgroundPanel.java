/*
 * Loads a background image once, at construction, through ResourceLoader, and stretches it over
 * the whole panel on every paint. When the image is not found, it logs an error, paints as a plain
 * JPanel, and reports a fixed preferred size of 609 by 139.
 */
package feature.demo;

import java.awt.Dimension;
import java.awt.Graphics;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import jutils.ErrorLog;

import obtator.trader.common.ResourceLoader;

@SuppressWarnings("javadoc")
class BackgroundPanel extends JPanel {
    private final ImageIcon background;

    public BackgroundPanel() {
        super();
        URL backgroundUrl = new ResourceLoader(false).find("app_demo_dialog_background");

        // A null URL leaves background null, and both the paint and the size methods check for
        // that.
        if (backgroundUrl != null) {
            background = new ImageIcon(backgroundUrl);
        } else {
            background = null;

            ErrorLog.error("Error loading dialog background image: app_demo_dialog_background");
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (background != null) {
            // The image is scaled to the panel's current width and height. Passing this as the
            // image observer repaints the panel as image data arrives.
            g.drawImage(background.getImage(), 0, 0, getWidth(), getHeight(), this);
        }
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        // Otherwise each dimension is the larger of the layout's and the image's. For example, a
        // layout size of 500x200 with a 600x150 image gives 600x200.
        if (size == null || background == null) {
            size = new Dimension(609, 139);
        } else {
            size.width = Math.max(background.getIconWidth(), size.width);
            size.height = Math.max(background.getIconHeight(), size.height);
        }
        return size;
    }
}
