package feature.font;

import java.util.Hashtable;

import jutils.ErrorLog;

import jxmlable.MapOfXmlables;

/**
 * Map containing font type data for each of the font type.
 *
 */
public class FontTypeMap extends Hashtable<FontType, FontTypeData> implements MapOfXmlables<FontType>
{
    /**
     * Get {@link Xmlable} key class.
     *
     * @return key class
     */
    @Override
    public Class<FontType> getKeyClass()
    {
        return FontType.class;
    }


    /**
     * Get classes of the values.
     *
     * @return array with value classes
     */
    @Override
    public Class<?>[] getValueClasses()
    {
        return valueClasses;
    }


    /**
     * Set font size for the specified font type.
     *
     * @param fontType      font type
     * @param adjustment    font size
     */
    public void setSizeAdjustment(FontType fontType, int adjustment)
    {
        // Works on a fresh copy, so neither the stored entry nor the type's default data is
        // changed.
        FontTypeData oldData = getFontTypeData(fontType);
        FontTypeData data = new FontTypeData(oldData.getSize(), oldData.isAdjustDependent());
        data.setSize(adjustment);
        // Removed first, so an adjustment that equals the default leaves no entry. The map holds
        // only deviations from the defaults.
        remove(fontType);
        if (ErrorLog.areEqual(data, fontType.getDefaultFontData()))
        {
            return;
        }
        put(fontType, data);
    }


    /**
     * Set font size adjustment flag for the specified font type.
     *
     * @param fontType          font type
     * @param adjustDependent   adjustment flag
     */
    public void setAdjustmentFlag(FontType fontType, boolean adjustDependent)
    {
        FontTypeData oldData = getFontTypeData(fontType);
    	FontTypeData data = new FontTypeData(oldData.getSize(), oldData.isAdjustDependent());
        data.setAdjustDependent(adjustDependent);
        remove(fontType);
        if (ErrorLog.areEqual(data, fontType.getDefaultFontData()))
        {
            return;
        }
        put(fontType, data);
    }


    /**
     * Get the font type data for the specified font type.
     *
     * @param fontType  font type
     * @return font type data, default data if the current data is absent
     */
    public FontTypeData getFontTypeData(FontType fontType)
    {
        // A missing entry means the type's default data applies.
        FontTypeData data = get(fontType);
        if (data == null)
        {
            return fontType.getDefaultFontData();
        }
        return data;
    }


    /**
     * Values are always FontTypeData.
     */
    private static final Class<?>[] valueClasses = new Class<?>[] { FontTypeData.class };
}
