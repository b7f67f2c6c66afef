package feature.font;

import java.awt.Component;
import java.awt.Font;

import jclient.AppContext;

import belvalio.ScaleFactor;

import trader.common.FontOwner;

/**
 * Font types of the application. Every type but GLOBAL derives its default size from its parent
 * type, so adjusting a parent adjusts its dependent types as well.
 */
public enum FontType
{
    GLOBAL(null, 12, 0),
    MAIN_TOOLBAR(GLOBAL, 0, 1),
    CONFIGURATION(GLOBAL, 0, 0),
    MOSAIC(GLOBAL, 0, 0),
    MOSAIC_SCANNER(MOSAIC, 0, 1),
    WATCHLIST(MOSAIC, 0, 0),
    DAILY_LINEUP(MOSAIC, 0, 0),
    ACTIVITY_MONITOR(MOSAIC, 0, 0),
    FUNDAMENTALS(MOSAIC, 0, 0),
    OPTION_CHAIN(MOSAIC, 0, 0),
    OPTION_TRADER(GLOBAL, 0, 0),
    OPTION_EXERCISE(GLOBAL, 0, 0),
    BASKET_TRADER(GLOBAL, 0, 0),
    PROBABILITY_LAB(GLOBAL, 0, 0),
    SPREAD_ANALYZER(PROBABILITY_LAB, 0, 0),
    VOLATILITY_LAB(GLOBAL, 0, 0),
    BACKTESTING_TOOL(GLOBAL, 0, 0),
    BENCHMARKER_TOOL(GLOBAL, 0, 0)
    {
        // The benchmarker's blade components are drawn 2pt larger than its other components.
        @Override
        public FontAdapter bladeFontAdapter()
        {
            if (m_adapter == null)
            {
                m_adapter = new ShiftedFontAdapter(this, this);
            }
            return m_adapter;
        }
    };

    private final FontType m_parent;
    private final int m_initialSize;
    private final int m_decrement;
    private final FontTypeData m_defaultData;
    FontAdapter m_adapter;

    FontType(FontType parent, int initialSize, int decrement)
    {
        m_parent = parent;
        m_initialSize = initialSize;
        m_decrement = decrement;
        m_defaultData = (parent == null) ? new FontTypeData(initialSize, false) : dependentData(decrement);
    }

    /**
     * Font type data whose size is the parent font size reduced by a fixed decrement
     */
    private FontTypeData dependentData(final int decrement)
    {
        final FontType owner = this;
        return new FontTypeData()
        {
            @Override
            public boolean isAdjustDependent()
            {
                return true;
            }

            @Override
            public int getSize()
            {
                // Math.abs makes a negative decrement shrink the size too, e.g. parent 12 with
                // decrement -2 gives 10 before limitSize.
                return FontSizeAdjuster.limitSize(owner.getParentFontSize() - Math.abs(decrement));
            }
        };
    }

    /**
     * @return the type this type derives its size from, null for GLOBAL
     */
    public FontType getParentFont()
    {
        return m_parent;
    }

    public int getParentFontSize()
    {
        return m_parent.fontData().getSize();
    }

    /**
     * @return data used when the size of this type was never adjusted
     */
    public FontTypeData getDefaultFontData()
    {
        return m_defaultData;
    }

    /**
     * @return data of this type before any adjustment, for this type and all of its parents
     */
    public FontTypeData getInitialFontData()
    {
        if (m_parent == null)
        {
            return new FontTypeData(m_initialSize, false);
        }
        return new FontTypeData(FontSizeAdjuster.limitSize(m_parent.getInitialFontData().getSize() - Math.abs(m_decrement)), true);
    }

    /**
     * @return the current data of this type
     */
    public FontTypeData fontData()
    {
        if (AppContext.isInitialized())
        {
            return AppContext.getInstance().getFontSizeAdjuster().getFontTypeData(this);
        }
        return getDefaultFontData();
    }

    /**
     * @return points the current size is larger than the initial size
     */
    public int getOffsetFromInitial()
    {
        return fontData().getSize() - getInitialFontData().getSize();
    }

    public Font font()
    {
        return deriveFont(Font.PLAIN, fontData().getSize());
    }

    public Font smallerFont()
    {
        return smallerFont(1);
    }

    public Font smallerFont(int decrement)
    {
        return deriveFont(Font.PLAIN, fontData().getSize() - decrement);
    }

    public Font smallestFont()
    {
        return smallerFont(2);
    }

    public Font smallerBoldFont()
    {
        return smallerBoldFont(1);
    }

    public Font smallerBoldFont(int decrement)
    {
        return deriveFont(Font.BOLD, fontData().getSize() - decrement);
    }

    public Font biggerFont()
    {
        return deriveFont(Font.PLAIN, fontData().getSize() + 1);
    }

    public Font largeFont()
    {
        return deriveFont(Font.BOLD, fontData().getSize() + 2);
    }

    /**
     * @param delta points to add to the current size
     * @return the current font with the size changed by delta
     */
    public Font adjustFont(float delta)
    {
        return font().deriveFont(Math.max(1.0F, fontData().getSize() + delta));
    }

    private static Font deriveFont(int style, int size)
    {
        return FontAdapter.getBaseFont().deriveFont(style, (float)Math.max(1, size));
    }

    /**
     * @return factor that scales sizes made for the initial font to the current font
     */
    public ScaleFactor calculateScaleFactor()
    {
        return new ScaleFactor((double)fontData().getSize() / getInitialFontData().getSize());
    }

    /**
     * @param target font type sizes are scaled to
     * @return factor that scales sizes made for this font type to the target font type
     */
    public ScaleFactor calculateScaleFactor(FontType target)
    {
        return new ScaleFactor((double)target.fontData().getSize() / fontData().getSize());
    }

    /**
     * @param width     width designed for the initial font of this type
     * @return width scaled to the current font of this type
     */
    public int getScaledWidth(int width)
    {
        return FontSizeAdjuster.scale(width, this);
    }

    /**
     * @return adapter scaling blade components of this type
     */
    public FontAdapter bladeFontAdapter()
    {
        if (m_adapter == null)
        {
            m_adapter = new FontAdapter(this);
        }
        return m_adapter;
    }

    /**
     * Find the font type of an object: the object itself or the closest enclosing component that
     * owns a font type.
     *
     * @param source        object to search
     * @param defaultType   type returned when no owner is found
     * @return font type
     */
    public static FontType getFontType(Object source, FontType defaultType)
    {
        Object current = source;
        while (current != null)
        {
            if (current instanceof FontOwner)
            {
                FontType type = ((FontOwner)current).getFontType();
                if (type != null)
                {
                    return type;
                }
            }
            current = (current instanceof Component) ? ((Component)current).getParent() : null;
        }
        return defaultType;
    }
}
