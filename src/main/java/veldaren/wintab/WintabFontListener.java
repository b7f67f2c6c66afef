package veldaren.wintab;

import java.awt.Font;

/**
 * Gives the layout of a window tab the application's font when it changes.
 */
class WintabFontListener extends FontListener {
    final AbstractWintabTab tab;

    WintabFontListener(AbstractWintabTab tab) {
        this.tab = tab;
    }

    @Override
    public void setEditorFont(Font font) {
        tab.updateFont(font);
    }
}
