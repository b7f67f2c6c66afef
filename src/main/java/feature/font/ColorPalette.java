package feature.font;

/**
 * Component whose colors and fonts follow the font type it is shown with.
 */
public interface ColorPalette
{
    void onFontTypeChanged(FontType fontType);
}
