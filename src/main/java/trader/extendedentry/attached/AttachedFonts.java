package trader.extendedentry.attached;

import java.awt.Font;

import feature.font.FontType;

/**
 * The fonts of the panels that are attached to a window, such as sidecars.
 */
public final class AttachedFonts {

    private AttachedFonts() {
    }

    /** The plain font of the type, at the size the user chose for it. */
    public static Font forType(FontType type) {
        return EntryFonts.getFont(type);
    }

    /** The plain font that the font settings of the type give, as forType. */
    public static Font forSettings(FontType type) {
        return forType(type);
    }
}
