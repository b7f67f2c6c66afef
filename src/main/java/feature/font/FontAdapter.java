package feature.font;

import java.awt.Component;
import java.awt.Font;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import veldaren.plaf.TabPaneUi;

import trader.common.FontUtil;

import obtator.LauncherFontUpdater;
import obtator.i18n.LocaleUtil;
import obtator.veldaren.plaf.TextPainter;

/**
 * Adapter for font scaling of a font type.
 *
 */
public class FontAdapter
{
    /**
     * Both base fonts are bold, size 10. Every font derived from them stays bold unless the style
     * is changed.
     */
    private static final Font VERDANA_FONT = new Font("Verdana", Font.BOLD, 10);
    private static final Font DIALOG_FONT = new Font("Dialog", Font.BOLD, 10);

    private static final int BOLD_STYLE = Font.BOLD;
    private static final int MARGIN = 4;
    private static final int SMALL_ROW_HEIGHT = 16;
    private static final float MEDIUM_SIZE = 11.0f;
    private static final float SMALL_SIZE = 10.0f;

    /**
     * Static, so large mode applies to every adapter at once.
     */
    private static boolean largeFonts;

    private final FontType fontType;

    public static float getBaseSize()
    {
        // 14 in large mode, 10 otherwise.
        return isLargeMode() ? 14.0f : SMALL_SIZE;
    }

    public static float getMediumSize()
    {
        return MEDIUM_SIZE;
    }

    public static int getRowHeight()
    {
        // 20 in large mode, 16 otherwise.
        return isLargeMode() ? SMALL_ROW_HEIGHT + MARGIN : SMALL_ROW_HEIGHT;
    }

    /**
     * Get font for the specified font type with default font size
     *
     * @param fontType      font type
     * @return font
     */
    public static Font getFontFor(FontType fontType)
    {
        return getBaseFont().deriveFont(getSizeFor(fontType));
    }

    /**
     * Get font for the specified font type with font size increased by 1pt
     *
     * @param fontType      font type
     * @return font
     */
    public static Font getBoldFontFor(FontType fontType)
    {
        // Only the size grows by 1; the bold look comes from the bold base fonts.
        return getBaseFont().deriveFont(getSizeFor(fontType) + 1);
    }

    public static Font getBaseFont()
    {
        if (LocaleUtil.isCurrentCjk())
        {
            return DIALOG_FONT;
        }
        return VERDANA_FONT;
    }

    public static boolean isLargeMode()
    {
        return largeFonts;
    }

    public FontType getFontType()
    {
        return fontType;
    }

    public int getAdjustedHeight()
    {
        if (TextPainter.isEnabled())
        {
            // With TextPainter enabled the height is 2 less, e.g. 16 becomes 14 without scaling
            // and high resolution.
            return getLargeSize() - 2;
        }
        return getLargeSize();
    }

    public static void setLargeMode(boolean value)
    {
        largeFonts = value;
    }

    private static AppContext getClient()
    {
        return AppContext.getInstance();
    }

    /**
     * Create a font adapter for the specified font type.
     *
     * @param fontType        font type
     */
    protected FontAdapter(FontType fontType)
    {
        this.fontType = fontType;
    }

    /**
     * Get text font for the specified font type
     *
     * @return text font
     */
    public Font getFont()
    {
        return getFontFor(fontType);
    }

    /**
     * Get plain text font for the specified font type
     *
     * @return plain text font
     */
    public Font getPlainFont()
    {
        return getFontFor(fontType).deriveFont(Font.PLAIN);
    }

    public Font getGlobalFont()
    {
        Font font = getPlainFont();
        // Only GLOBAL and its direct children go through FontUtil.adjustFont with 2. Other types
        // keep the plain font.
        if ((fontType == FontType.GLOBAL) || (fontType.getParentFont() == FontType.GLOBAL))
        {
            font = FontUtil.adjustFont(font, 2);
        }
        return font;
    }

    /**
     * Get bold text font for the specified font type
     *
     * @return bold text font
     */
    public Font getBoldFont()
    {
        return getFontFor(fontType).deriveFont(BOLD_STYLE);
    }

    /**
     * Get text font for the specified font type, font size offset is applied
     *
     * @param sizeOffset        font size offset in points
     * @return text font
     */
    public Font getFontOffset(int sizeOffset)
    {
        Font font = getFont();
        // Uses the integer getSize, not getSize2D, before adding the offset.
        return font.deriveFont((float)(font.getSize() + sizeOffset));
    }

    /**
     * Get font for the specified font type with size 1pt larger
     *
     * @return font
     */
    public Font getLargeFont()
    {
        return getBoldFontFor(fontType);
    }

    /**
     * Adjust the size of the specified font and return the adjusted font.
     *
     * @param base      font to be adjusted
     * @return adjusted font
     */
    public Font adjustFontSize(Font base)
    {
        Font font = base;
        float size = getSizeFor(fontType);
        // A new font is derived only when the size differs.
        if (size != base.getSize2D())
        {
            font = base.deriveFont(size);
        }
        return font;
    }

    /**
     * Adjust the size of the specified font to the medium size and return the adjusted font.
     *
     * @param base      font to be adjusted
     * @return adjusted font
     */
    public Font adjustFontHeight(Font base)
    {
        Font font = base;
        float size = getMediumSizeFor(fontType);
        if (size != base.getSize2D())
        {
            font = base.deriveFont(size);
        }
        return font;
    }

    /**
     * Get row height for the specified font type, adjusted according to the current font size
     *
     * @return row HEIGHT
     */
    public int getScaledRowHeight()
    {
        int rowHeight = getRowHeight();
        if (!isScalingEnabled())
        {
            // Without scaling, high resolution adds 8, e.g. 16 becomes 24 and 20 becomes 28.
            if (LauncherFontUpdater.isHighRes())
            {
                rowHeight += 8;
            }
            return rowHeight;
        }
        Font globalFont = getBaseFont();
        // The base fonts are size 10, so this compares the global font size against 10.
        int globalFontSize = getBaseFont().getSize();
        int fontSize = getGlobalFont().getSize();
        // Row height only grows with larger fonts. It is never shrunk below the unscaled value.
        if (fontSize > globalFontSize)
        {
            float sizeAdjustment = 0.5f;
            Font dst = globalFont.deriveFont((float)fontSize);
            FontSizeAdjuster adjuster = FontSizeAdjuster.create(globalFont, dst, sizeAdjustment);
            rowHeight = Math.round(rowHeight * adjuster.getRatio());
        }
        return rowHeight;
    }

    /**
     * Get the small font size adjusted to the current font scaling
     *
     * @return font size
     */
    public int getSmallSize()
    {
        return getAdjustedSize(12);
    }

    /**
     * Get the large font size adjusted to the current font scaling
     *
     * @return font size
     */
    private int getLargeSize()
    {
        return getAdjustedSize(16);
    }

    /**
     * Get modified font size based on the current system font and the default size
     *
     * @param defaultSize       font size to be modified
     * @return font size
     */
    public int getAdjustedSize(int defaultSize)
    {
        int rowHeight = defaultSize;
        if (isScalingEnabled())
        {
            // Adds how far the scaled row height exceeds the unscaled one, never less than 0. E.g.
            // default 12 with rows 16 scaled to 20 gives 16.
            return rowHeight + Math.max(getScaledRowHeight() - getRowHeight(), 0);
        }
        if (LauncherFontUpdater.isHighRes())
        {
            rowHeight += 8;
        }
        return rowHeight;
    }

    /**
     * Get scaled font adapter for the specified component.
     *
     * @param component         component to search for font adapter
     * @return scaled font adapter
     */
    public static FontAdapter forComponent(Component component)
    {
        TabPaneUi ui = (TabPaneUi)SwingUtilities.getAncestorOfClass(TabPaneUi.class, component);
        if (ui != null)
        {
            return ui.getFontAdapter();
        }
        // Components outside any TabPaneUi use the GLOBAL adapter.
        return FontType.GLOBAL.bladeFontAdapter();
    }

    public static float getSizeFor(FontType fontType)
    {
        return computeSize(fontType, getBaseSize());
    }

    public static float getMediumSizeFor(FontType fontType)
    {
        return computeSize(fontType, getMediumSize());
    }

    private static float computeSize(FontType fontType, float defaultSize)
    {
        // Without scaling, defaultSize and fontType are ignored, e.g. 10, or 18 on high
        // resolution.
        if (!isScalingEnabled())
        {
            float baseSize = getBaseSize();
            if (LauncherFontUpdater.isHighRes())
            {
                baseSize += 8;
            }
            return baseSize;
        }
        int initialFontSize = fontType.getInitialFontData().getSize();
        // Only growth over the initial size counts, e.g. default 11, initial 10 and current 13
        // give 14. Smaller sizes give 11.
        return (defaultSize + Math.max(0, fontType.fontData().getSize() - initialFontSize));
    }

    public static boolean isScalingEnabled()
    {
        // Scaling needs an initialized, ready context with both settings and font settings
        // present.
        if (AppContext.isInitialized() && getClient().isReady() && (getClient().getSettings() != null) && (getClient().getSettings().getFontSettings() != null))
        {
            return true;
        }
        return false;
    }
}
