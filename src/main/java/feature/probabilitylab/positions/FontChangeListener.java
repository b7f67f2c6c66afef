package feature.probabilitylab.positions;

import java.awt.Font;

import jclient.FontListener;

import trader.common.Gui;

/**
 * Applies a new font of the lab's font type to a positions panel.
 */
class FontChangeListener implements FontListener {
    final PositionsPanel panel;

    FontChangeListener(PositionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void fontChanged(Font font) {
        Gui.applyFont(font, panel);
    }
}
