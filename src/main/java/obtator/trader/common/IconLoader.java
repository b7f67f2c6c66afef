package obtator.trader.common;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import obtator.jutils.Logging;

/**
 * Loads a picture of the program's resources at a given size. A picture that is not among the
 * resources gives a blank, transparent image of that size.
 */
public class IconLoader {
    private static final String RESOURCE_DIR = "/images/";

    private final String m_name;
    private final int m_width;
    private final int m_height;
    private Image m_image;

    public IconLoader(String name, int width, int height) {
        m_name = name;
        m_width = width;
        m_height = height;
    }

    public synchronized Image getImage() {
        if (m_image == null)
            m_image = load();
        return m_image;
    }

    public Icon getIcon() {
        return new ImageIcon(getImage());
    }

    private Image load() {
        URL url = m_name == null ? null : IconLoader.class.getResource(RESOURCE_DIR + m_name);
        if (url != null) {
            try {
                BufferedImage image = ImageIO.read(url);
                if (image != null)
                    return image.getWidth() == m_width && image.getHeight() == m_height ? image
                            : image.getScaledInstance(m_width, m_height, Image.SCALE_SMOOTH);
            } catch (IOException e) {
                Logging.logWarning("Cannot read image " + m_name + ": " + e);
            }
        }
        return new BufferedImage(Math.max(1, m_width), Math.max(1, m_height), BufferedImage.TYPE_INT_ARGB);
    }
}
