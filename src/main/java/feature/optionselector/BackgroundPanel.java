package feature.optionselector;

import java.awt.Color;
import java.awt.LayoutManager;

import javax.swing.JPanel;

import jutils.ThemeColors;

/**
 * A panel that always paints the theme's panel background, whatever color is requested.
 */
class BackgroundPanel extends JPanel {
    final OptionSelector owner;

    BackgroundPanel(OptionSelector parent, LayoutManager layoutManager) {
        super(layoutManager);
        owner = parent;
    }

    @Override
    public void setBackground(Color bg) {
        // The requested color is ignored, so any caller, including the look and feel, gets the
        // panel background.
        super.setBackground(ThemeColors.PANEL_BACKGROUND);
    }
}
