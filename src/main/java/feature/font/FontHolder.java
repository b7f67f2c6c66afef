package feature.font;

/**
 * Window holding a font type its components follow.
 */
public interface FontHolder
{
    FontType getFontType();
}
