package feature.font;

/**
 * Component whose font type can be set.
 */
public interface FontTypeAware
{
    void setFontType(FontType fontType);
}
