package trader.extendedentry.attached;

import java.awt.Font;

import feature.font.FontType;

/**
 * The fonts of the panels attached to a window, looked up by their font type.
 */
public final class FontProvider {

    private FontProvider() {
    }

    /** The plain font of the type, at the size the user chose for it. */
    public static Font getFont(FontType type) {
        return EntryFonts.getFont(type);
    }

    /** The plain font of the type, as {@link #getFont(FontType)}. */
    public static Font fontFor(FontType type) {
        return getFont(type);
    }
}
