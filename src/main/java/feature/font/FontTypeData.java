package feature.font;

import java.awt.Font;

import jxmlable.Xmlable;

/**
 * Size of a font type and whether the size follows the size of the parent font type.
 */
public class FontTypeData implements Xmlable
{
    private int size;
    private boolean adjustDependent;

    public FontTypeData()
    {
    }

    public FontTypeData(int size, boolean adjustDependent)
    {
        this.size = size;
        this.adjustDependent = adjustDependent;
    }

    public int getSize()
    {
        return size;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    /**
     * @return plain base font of this size
     */
    public Font getFont()
    {
        return FontAdapter.getBaseFont().deriveFont(Font.PLAIN, (float)getSize());
    }

    /**
     * @return true if the size follows the parent font type when that one is adjusted
     */
    public boolean isAdjustDependent()
    {
        return adjustDependent;
    }

    public void setAdjustDependent(boolean adjustDependent)
    {
        this.adjustDependent = adjustDependent;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof FontTypeData))
        {
            return false;
        }
        FontTypeData other = (FontTypeData)obj;
        return (getSize() == other.getSize()) && (isAdjustDependent() == other.isAdjustDependent());
    }

    @Override
    public int hashCode()
    {
        return getSize() * 2 + (isAdjustDependent() ? 1 : 0);
    }

    @Override
    public String toString()
    {
        return "FontTypeData[size=" + getSize() + ", adjustDependent=" + isAdjustDependent() + "]";
    }
}
