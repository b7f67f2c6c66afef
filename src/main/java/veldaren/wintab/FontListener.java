package veldaren.wintab;

import java.awt.Font;

/**
 * Applies the application's font to the editors of a window tab whenever the font changes.
 */
public abstract class FontListener implements jclient.FontListener {

    @Override
    public void fontChanged(Font font) {
        setEditorFont(font);
    }

    /**
     * Gives the editors of the tab the new font.
     */
    public abstract void setEditorFont(Font font);
}
