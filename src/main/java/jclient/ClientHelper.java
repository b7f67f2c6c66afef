package jclient;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import trader.common.ActionKey;

/**
 * Helpers for the windows of the client.
 */
public final class ClientHelper {
    private ClientHelper() {
    }

    public static MainFrame getMainFrame() {
        return AppContext.getMainFrame();
    }

    /** Gives the window the icon of the action. */
    public static void setIcon(Window window, ActionKey key) {
        Icon icon = key.getIcon();
        if (icon != null && icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
            Image image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics g = image.getGraphics();
            icon.paintIcon(window, g, 0, 0);
            g.dispose();
            window.setIconImage(image);
        }
    }
}
