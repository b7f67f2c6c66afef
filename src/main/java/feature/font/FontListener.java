package feature.font;

/**
 * Listener notified with the font type whose font changed. Implementations override either
 * method; each one hands on to the other.
 */
public interface FontListener
{
    default void fontChanged(FontType fontType)
    {
        applyFont(fontType);
    }

    default void applyFont(FontType fontType)
    {
        fontChanged(fontType);
    }
}
