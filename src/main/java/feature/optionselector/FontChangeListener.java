package feature.optionselector;

import java.awt.Font;

import jclient.FontListener;

/**
 * A font listener that refreshes the window's fonts when the font changes.
 */
class FontChangeListener implements FontListener {
    final OptionSelectorWindow owner;

    FontChangeListener(OptionSelectorWindow parent) {
        owner = parent;
    }

    @Override
    public void onFontChanged(Font font) {
        // The font argument is unused; the window re-reads its own font settings.
        OptionSelectorWindow.refreshFonts(owner);
    }
}
