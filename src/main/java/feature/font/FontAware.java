package feature.font;

/**
 * Component that takes its fonts from a font type when the fonts change.
 */
public interface FontAware
{
    void applyFont(FontType fontType);
}
