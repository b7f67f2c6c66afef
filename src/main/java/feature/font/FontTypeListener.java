package feature.font;

/**
 * Component that applies a font type to itself.
 */
public interface FontTypeListener
{
    void applyFontType(FontType fontType);

    /**
     * Set the font type, same as applying it.
     */
    default void setFontType(FontType fontType)
    {
        applyFontType(fontType);
    }
}
