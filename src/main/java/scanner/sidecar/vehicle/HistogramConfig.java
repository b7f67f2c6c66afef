package scanner.sidecar.vehicle;

import feature.font.FontType;

import java.awt.Color;

/**
 * What a histogram pane shows: its size, the handler of the range selected on it, the font of
 * its labels, the color of its bars and whether it draws the selected range.
 */
public interface HistogramConfig {
    int getWidth();

    int getHeight();

    ValueKeyHandler getModel();

    FontType getSettings();

    Color getColors();

    boolean getOptions();
}
