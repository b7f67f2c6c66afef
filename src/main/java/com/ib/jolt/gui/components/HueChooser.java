package com.ib.jolt.gui.components;

import com.ib.jolt.util.Consumer;
import com.ib.jolt.util.Consumers;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.DontObfuscate;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.MemoryImageSource;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A visual {@code Color} chooser displays a palette of hue values at full
 * saturation and brightness. The selected color's hue is highlighted with a vertical
 * line. This implementation does not display alpha values.
 */
@DontObfuscate
public class HueChooser extends JLabel implements Destroyable, MouseListener, MouseMotionListener
{
    /**
     * Fallback used while the label has no laid-out size; a width of 360 gives one hue step per
     * pixel, 1/360.
     */
    private static final Dimension DEFAULT_SIZE = new Dimension(360, 20);
    private static final float SATURATION = 1.0f;
    private static final float BRIGHTNESS = 1.0f;

    private final Consumer<Color> selectionConsumer;
    private final Consumer<Color> previewConsumer;
    private Image paletteImage;
    /**
     * Hue advanced per palette pixel. With width 360, x = 180 gives hue 0.5. It stays 0 until
     * initializePalette runs, and highlightX ignores the result because no icon is set yet.
     */
    private float hueStep;

    private volatile Color selectedColor;
    /**
     * Offset from the icon's left edge where the highlight line is drawn. PaletteIcon reads it
     * while painting.
     */
    volatile int highlightedX;

    /**
     * @param selectionConsumer a {@code Consumer} of the {@code Color} the user selected
     * @param previewConsumer a {@code Consumer} of the {@code Color} the user is currently hovering over
     */
    public HueChooser(Consumer<Color> selectionConsumer, Consumer<Color> previewConsumer)
    {
        this.selectionConsumer = Consumers.notNull(selectionConsumer);
        this.previewConsumer = Consumers.notNull(previewConsumer);

        // tell the label we want to listen for our own mouse and motion events
        addMouseListener(this);
        addMouseMotionListener(this);

        // The palette is built only once the label becomes displayable.
        addHierarchyListener(new HierarchyHandler(this));
    }

    /*
     * (non-Javadoc)
     * @see com.ib.jolt.util.Destroyable#destroy()
     */
    @Override
    public void destroy()
    {
        removeMouseListener(this);
        removeMouseMotionListener(this);

        cleanupPalette();
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.JComponent#setForeground(java.awt.Color)
     */
    @Override
    public void setForeground(Color foreground)
    {
        super.setForeground(foreground);
        // The foreground colour paints the highlight line, so the line is drawn again in the new
        // colour.
        highlightSelectedColor();
    }

    /**
     * Sets the {@code Color} for which the hue will be highlighted
     * @param color a {@code Color} to be highlighted
     */
    public void setSelectedColor(Color color)
    {
        selectedColor = color;
        highlightSelectedColor();
    }

    // --- MouseListener and MouseMotionListener implementation ---

    @Override
    public void mouseClicked(MouseEvent e)
    {
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        highlightSelectedColor();
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        // Leaving the palette resets the preview to the committed colour, which is null if nothing
        // has been selected yet.
        previewConsumer.consume(selectedColor);
        highlightSelectedColor();
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
        // While disabled, hovering neither moves the highlight nor sends previews.
        if (!isEnabled()) return;
        int x = e.getX();
        highlightX(x);
        updatePreview(getHue(x));
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        if (!isEnabled()) return;
        updateSelection(getHue(e.getX()));
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
    }

    // --- end MouseListener and MouseMotionListener implementation ---

    private void highlightX(int x)
    {
        Icon icon = getIcon();
        // Positions outside 0..width, inclusive, are ignored, and the line stays where it was.
        if (icon != null && x >= 0 && x <= icon.getIconWidth())
        {
            highlightedX = x;
            revalidate();
            repaint();
        }
    }

    void initializePalette()
    {
        Dimension size = getSize();
        // Before layout the size is 0x0, so the default dimensions are used.
        if (size == null || size.width == 0 || size.height == 0)
        {
            size = DEFAULT_SIZE;
        }

        // The palette is built at most once; later resizes keep the first image and hue step.
        if (paletteImage != null) return;

        hueStep = 1.0f / size.width;

        paletteImage = createPalette(size.width, size.height);
        setIcon(new PaletteIcon(this, paletteImage));

        // Shows a selection that was made before the palette existed.
        highlightSelectedColor();
    }

    private void cleanupPalette()
    {
        if (paletteImage == null) return;

        paletteImage.flush();
        paletteImage = null;
    }

    private Image createPalette(int width, int height)
    {
        int[] pixels = new int[width * height];
        for (int x = 0; x < width; x++)
        {
            int rgb = Color.HSBtoRGB(getHue(x), SATURATION, BRIGHTNESS);
            for (int y = 0; y < height; y++)
            {
                // Row-major layout, with every row identical, so each column is one hue.
                pixels[y * width + x] = rgb;
            }
        }

        MemoryImageSource producer = new MemoryImageSource(width, height, pixels, 0, width);
        return Toolkit.getDefaultToolkit().createImage(producer);
    }

    /**
     * Computes the hue value represented by the specified palette's x position
     * @param x a palette x position
     * @return the hue value represented by the specified palette's x position
     */
    protected float getHue(int x)
    {
        return hueStep * x;
    }

    /**
     * Computes the palette x position of the specified hue value
     * @param hue the hue for which to compute the x position on the palette
     * @return the palette x position of the specified hue value
     */
    protected int getX(float hue)
    {
        // Inverse of getHue, rounded to the nearest pixel. With step 1/360, hue 0.5 gives x = 180.
        return java.lang.Math.round(hue / hueStep);
    }

    /**
     * Sends the color of the specified hue value to the selection consumer and the
     * preview consumer.
     * @param hue the hue for which to select the color
     */
    protected void updateSelection(float hue)
    {
        Color color = Color.getHSBColor(hue, SATURATION, BRIGHTNESS);
        // Stored before notifying, so a later mouseExited reverts the preview to this colour.
        selectedColor = color;
        previewConsumer.consume(color);
        selectionConsumer.consume(color);
    }

    /**
     * Sends the color of the specified hue value to the preview consumer.
     * @param hue the hue for which to preview the color
     */
    protected void updatePreview(float hue)
    {
        Color color = Color.getHSBColor(hue, SATURATION, BRIGHTNESS);
        previewConsumer.consume(color);
    }

    private void highlightSelectedColor()
    {
        if (!isEnabled()) return;
        Color color = this.selectedColor;
        if (color != null)
        {
            // Round-trips through the hue because the selected colour may have any saturation or
            // brightness; only its hue picks the column.
            highlightX(getX(getHue(color)));
        }
    }

    /**
     * Computes the hue of the specified color
     * @param color for which to compute the hue (must not be {@code null})
     * @return the hue of the specified color
     */
    private static float getHue(Color color)
    {
        float[] hsb = new float[3];
        Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), hsb);
        return hsb[0];
    }
}
