package veldaren;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * A panel that shows an image, centred, at its own size.
 */
public class ImagePanel extends JPanel
{
    private final Icon m_image;

    public ImagePanel(Icon image)
    {
        m_image = image;
        setOpaque(false);
        setPreferredSize(new Dimension(image.getIconWidth(), image.getIconHeight()));
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        m_image.paintIcon(this, g, (getWidth() - m_image.getIconWidth()) / 2, (getHeight() - m_image.getIconHeight()) / 2);
    }
}
