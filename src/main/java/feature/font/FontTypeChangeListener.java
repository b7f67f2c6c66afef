package feature.font;

/**
 * Component whose colors and fonts follow the font type it is shown with.
 */
public interface FontTypeChangeListener
{
    void onFontTypeChanged(FontType fontType);
}
