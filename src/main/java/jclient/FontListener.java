package jclient;

import java.awt.Font;

/**
 * Receives the new font whenever the application's font changes. Implementations override
 * {@link #fontChanged} or {@link #onFontChanged}; each runs the other.
 */
public interface FontListener {
    default void fontChanged(Font font) {
        onFontChanged(font);
    }

    default void onFontChanged(Font font) {
        fontChanged(font);
    }
}
