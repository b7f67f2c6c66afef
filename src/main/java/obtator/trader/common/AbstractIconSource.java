package obtator.trader.common;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import trader.common.IconSource;

/**
 * An icon source over one picture, loaded from the resource path and drawn at most maxDim pixels
 * on its longer side. Subclasses supply the picture's own icon and image.
 */
public abstract class AbstractIconSource implements IconSource {
    private static final int DEFAULT_MAX_DIM = 16;
    private static final int LARGE_DIM = 32;

    private final String m_path;
    private final int m_maxDim;

    protected AbstractIconSource(String path) {
        this(path, DEFAULT_MAX_DIM);
    }

    protected AbstractIconSource(String path, int maxDim) {
        m_path = path;
        m_maxDim = maxDim;
    }

    public String getPath() {
        return m_path;
    }

    @Override
    public IconSource getParent() {
        return null;
    }

    @Override
    public Image getSourceImage() {
        return new IconLoader(m_path, m_maxDim, m_maxDim).getImage();
    }

    @Override
    public Icon getDisabledIcon() {
        Image image = getImage();
        return image == null ? null : new ImageIcon(GrayFilter.createDisabledImage(image));
    }

    @Override
    public Icon getSelectedIcon() {
        return getIcon();
    }

    @Override
    public Image getLargeImage() {
        return getScaledImage(LARGE_DIM);
    }

    @Override
    public Image getLargeImageAlt() {
        Icon alt = getAltIcon();
        return alt instanceof ImageIcon ? scale(((ImageIcon) alt).getImage(), LARGE_DIM) : getLargeImage();
    }

    @Override
    public Image getScaledImage(int sideLength) {
        return getScaledImage(sideLength, 1.0f);
    }

    @Override
    public Image getScaledImage(int sideLength, float saturationScale) {
        Image image = getImage();
        if (image == null)
            return null;
        BufferedImage scaled = scale(image, sideLength);
        if (saturationScale != 1.0f)
            desaturate(scaled, saturationScale);
        return scaled;
    }

    @Override
    public Image getFallbackImage() {
        Image image = getImage();
        if (image == null)
            return null;
        BufferedImage result = toBuffered(image);
        for (int y = 0; y < result.getHeight(); y++) {
            for (int x = 0; x < result.getWidth(); x++) {
                int alpha = result.getRGB(x, y) >>> 24;
                int gray = 255 - alpha;
                result.setRGB(x, y, 0xff000000 | (gray << 16) | (gray << 8) | gray);
            }
        }
        return result;
    }

    /** The image scaled to fit this source's maximum size. */
    protected Image scaleImage(Image image) {
        return createImage(image, m_maxDim, 0, true, 1.0f, null);
    }

    /**
     * Draws the image to fit maxDim times fontScale, clipped to corners of the given radius, and
     * tints it with stateColor when that is not null.
     */
    public Image createImage(Image image, int maxDim, int radius, boolean aa, float fontScale, Color stateColor) {
        if (image == null)
            return null;
        int side = Math.max(1, Math.round(maxDim * fontScale));
        int width = image.getWidth(null);
        int height = image.getHeight(null);
        double factor = width <= 0 || height <= 0 ? 1.0 : (double) side / Math.max(width, height);
        int w = Math.max(1, (int) Math.round(Math.max(width, 1) * factor));
        int h = Math.max(1, (int) Math.round(Math.max(height, 1) * factor));
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = result.createGraphics();
        try {
            if (aa) {
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            }
            if (radius > 0)
                g.setClip(new RoundRectangle2D.Float(0, 0, w, h, radius * 2, radius * 2));
            g.drawImage(image, 0, 0, w, h, null);
            if (stateColor != null) {
                g.setComposite(AlphaComposite.SrcAtop);
                g.setColor(stateColor);
                g.fillRect(0, 0, w, h);
            }
        } finally {
            g.dispose();
        }
        return result;
    }

    private BufferedImage scale(Image image, int side) {
        Image scaled = createImage(image, side, 0, true, 1.0f, null);
        return toBuffered(scaled);
    }

    private static BufferedImage toBuffered(Image image) {
        if (image instanceof BufferedImage)
            return (BufferedImage) image;
        BufferedImage result = new BufferedImage(Math.max(1, image.getWidth(null)), Math.max(1, image.getHeight(null)),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = result.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return result;
    }

    private static void desaturate(BufferedImage image, float saturationScale) {
        float[] hsb = new float[3];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                Color.RGBtoHSB((argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff, hsb);
                int rgb = Color.HSBtoRGB(hsb[0], hsb[1] * saturationScale, hsb[2]);
                image.setRGB(x, y, (argb & 0xff000000) | (rgb & 0x00ffffff));
            }
        }
    }
}
