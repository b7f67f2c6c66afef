package feature.font;

import java.awt.Font;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.FontListener;
import jclient.FontRegistry;

import jutils.Ratio;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Keeps the size adjustments of the font types and scales sizes by the ratio of a current font to
 * the font it was designed for. Size steps requested in a row are collected and applied at once
 * on the event thread.
 */
public class FontSizeAdjuster
{
    private static final int MIN_SIZE = 8;
    private static final int MAX_SIZE = 24;

    private final FontTypeMap fontTypes = new FontTypeMap();
    private final float ratio;
    private float pendingAdjustment;

    public FontSizeAdjuster()
    {
        this(1.0F);
    }

    private FontSizeAdjuster(float ratio)
    {
        this.ratio = ratio;
    }

    /**
     * Create an adjuster measuring how much larger the destination font is than the source font.
     *
     * @param src       font sizes were designed for
     * @param dst       current font
     * @param weight    part of the growth that is applied, 1 for all of it
     * @return adjuster holding the ratio
     */
    public static FontSizeAdjuster create(Font src, Font dst, float weight)
    {
        return new FontSizeAdjuster(1.0F + (getRatio(src, dst) - 1.0F) * weight);
    }

    public float getRatio()
    {
        return ratio;
    }

    private static float getRatio(Font base, Font current)
    {
        return (base.getSize2D() == 0) ? 1.0F : current.getSize2D() / base.getSize2D();
    }

    public static double getScale(Font base, Font current)
    {
        return getRatio(base, current);
    }

    public static double adjust(Font base, Font current)
    {
        return getScale(base, current);
    }

    public static Ratio compute(Font base, Font current)
    {
        return Ratio.of(base.getSize2D(), current.getSize2D());
    }

    public static Ratio measure(Font base, Font current)
    {
        return compute(base, current);
    }

    /**
     * Scale a size designed for the initial global font to the specified font.
     *
     * @param value     size in pixels
     * @param font      current font
     * @return scaled size
     */
    public static int scale(int value, Font font)
    {
        return Math.round(value * font.getSize2D() / FontType.GLOBAL.getInitialFontData().getSize());
    }

    /**
     * Scale a size designed for the initial font of the type to its current font.
     *
     * @param value     size in pixels
     * @param fontType  font type
     * @return scaled size
     */
    public static int scale(int value, FontType fontType)
    {
        return Math.round((float)value * fontType.fontData().getSize() / fontType.getInitialFontData().getSize());
    }

    /**
     * Scale a size designed for the initial global font to a font of the given size.
     *
     * @param value     size in pixels
     * @param fontSize  current font size in points
     * @return scaled size
     */
    public static int scale(int value, int fontSize)
    {
        return Math.round((float)value * fontSize / FontType.GLOBAL.getInitialFontData().getSize());
    }

    public static int scaleForFont(int value, Font font)
    {
        return scale(value, font);
    }

    public static int scaleForType(int value, FontType fontType)
    {
        return scale(value, fontType);
    }

    public static int adjust(int value, FontType fontType)
    {
        return scale(value, fontType);
    }

    public static int minSize()
    {
        return MIN_SIZE;
    }

    public static int maxSize()
    {
        return MAX_SIZE;
    }

    /**
     * @return the size kept within the supported font sizes
     */
    public static int limitSize(int size)
    {
        return Math.max(MIN_SIZE, Math.min(MAX_SIZE, size));
    }

    public static int scaleSize(int size)
    {
        return limitSize(size);
    }

    static float getPendingAdjustment(FontSizeAdjuster adjuster)
    {
        return adjuster.pendingAdjustment;
    }

    static void setPendingAdjustment(FontSizeAdjuster adjuster, float adjustment)
    {
        adjuster.pendingAdjustment = adjustment;
    }

    /**
     * Request a size step of all font types. Steps requested before the update runs are added up.
     *
     * @param delta     points to add
     */
    public synchronized void adjustFontSize(float delta)
    {
        boolean scheduled = pendingAdjustment != 0.0F;
        pendingAdjustment += delta;
        if (!scheduled)
        {
            SwingUtilities.invokeLater(new FontUpdateTask(this));
        }
    }

    /**
     * Change the size of every independent font type and of the types adjusted along with their
     * parents, then notify the listeners of all types.
     *
     * @param delta     points to add
     */
    public void applyAdjustment(float delta)
    {
        int step = Math.round(delta);
        if (step == 0)
        {
            return;
        }
        for (FontType type : FontType.values())
        {
            FontTypeData stored = fontTypes.get(type);
            if ((type.getParentFont() == null) || ((stored != null) && stored.isAdjustDependent()))
            {
                fontTypes.setSizeAdjustment(type, limitSize(getFontTypeData(type).getSize() + step));
            }
        }
        fireFontsChanged();
    }

    /**
     * Set the size of one font type and notify the listeners.
     */
    public void setSize(FontType fontType, int size)
    {
        fontTypes.setSizeAdjustment(fontType, limitSize(size));
        fireFontsChanged();
    }

    public FontTypeData getFontTypeData(FontType fontType)
    {
        return fontTypes.getFontTypeData(fontType);
    }

    private void fireFontsChanged()
    {
        for (FontType type : FontType.values())
        {
            listeners().fireFontChanged(type, type.font());
        }
    }

    private static FontRegistry listeners()
    {
        return AppContext.getInstance().getFontRegistry();
    }

    public void addListener(FontType fontType, FontListener listener)
    {
        listeners().addListener(fontType, listener);
    }

    public void removeListener(FontType fontType, FontListener listener)
    {
        listeners().removeListener(fontType, listener);
    }

    public void addFontListener(FontType fontType, FontListener listener)
    {
        addListener(fontType, listener);
    }

    public void removeFontListener(FontType fontType, FontListener listener)
    {
        removeListener(fontType, listener);
    }

    /**
     * Add the listener of the font type and return a holder that removes it on destroy.
     */
    public DerivativeManagerHolder register(FontType fontType, FontListener listener)
    {
        addListener(fontType, listener);
        return new FontDisposable(this, fontType, listener);
    }
}
