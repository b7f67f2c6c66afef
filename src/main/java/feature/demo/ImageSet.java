package feature.demo;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import jutils.ErrorLog;

import obtator.trader.common.ResourceLoader;

/**
 * An image picked from several candidates: the first name that resolves wins, looked up as a PNG
 * file in the given folder before the resources. When none resolves the icon is blank, of the
 * given size. A scaled set paints its image at the given size, otherwise at its own.
 */
public class ImageSet implements Icon {
    private final int width;
    private final int height;
    private final boolean scaled;
    private final Image image;

    public ImageSet(ResourceLoader loader, String[] names, String folder, int width, int height, boolean scaled) {
        this.width = width;
        this.height = height;
        this.scaled = scaled;
        this.image = load(loader, names, folder);
    }

    private static Image load(ResourceLoader loader, String[] names, String folder) {
        for (String name : names) {
            URL url = null;
            File file = folder != null ? new File(folder, name + ".png") : null;
            try {
                url = file != null && file.isFile() ? file.toURI().toURL() : loader.find(name);
            } catch (MalformedURLException e) {
                ErrorLog.error("Bad image file " + file, e);
            }
            if (url != null) {
                return new ImageIcon(url).getImage();
            }
        }
        return null;
    }

    @Override
    public int getIconWidth() {
        return image == null || scaled ? width : image.getWidth(null);
    }

    @Override
    public int getIconHeight() {
        return image == null || scaled ? height : image.getHeight(null);
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        if (image != null) {
            g.drawImage(image, x, y, getIconWidth(), getIconHeight(), c);
        }
    }
}
