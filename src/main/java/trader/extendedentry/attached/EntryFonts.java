package trader.extendedentry.attached;

import java.awt.Font;

import feature.font.FontType;

/**
 * The fonts of the entry panels that are attached to a window.
 */
public final class EntryFonts {

    private EntryFonts() {
    }

    /** The plain font of the type, at the size the user chose for it. */
    public static Font getFont(FontType type) {
        return type.font();
    }
}
