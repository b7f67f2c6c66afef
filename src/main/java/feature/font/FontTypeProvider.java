package feature.font;

/**
 * Provides the font type its content is shown with.
 */
public interface FontTypeProvider
{
    FontType getFontType();
}
