package scanner.sidecar.vehicle;

import feature.font.FontType;

import java.awt.Color;

/**
 * Takes the range that the user selects on a histogram into the fields of its filter, and tells
 * the histogram how it may be used: a square of 200 pixels in the scanner's font, with the
 * selection drawn while the handler is visible.
 */
public interface ValueKeyHandler extends HistogramConfig {
    /** The selected range changed; changed is false when it was only shown again. */
    void onDataChanged(boolean changed);

    boolean isEditable();

    boolean isEnabled();

    boolean isVisible();

    /** Formats the bounds of the selected range. */
    PatternFilterProvider getKeyListener();

    int getKeyDelay();

    int getKeyCode();

    @Override
    default int getWidth() {
        return 200;
    }

    @Override
    default int getHeight() {
        return 150;
    }

    @Override
    default ValueKeyHandler getModel() {
        return this;
    }

    @Override
    default FontType getSettings() {
        return FontType.MOSAIC_SCANNER;
    }

    @Override
    default Color getColors() {
        return Color.GRAY;
    }

    @Override
    default boolean getOptions() {
        return isVisible();
    }
}
