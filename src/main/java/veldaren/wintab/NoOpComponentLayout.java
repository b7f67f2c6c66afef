package veldaren.wintab;

import java.awt.Dimension;
import java.awt.Font;

/**
 * Default layout implementation that is always visible and does nothing
 */
public class NoOpComponentLayout implements ComponentLayout {

    @Override
    public boolean isVisible () {
        // Always reports visible, so callers treat this layout as shown.
        return true;
    }

    @Override
    public void show () {
        // Nothing
    }

    @Override
    public void clear () {
        // Nothing
    }

    @Override
    public void hide () {
        // Nothing
    }

    @Override
    public void setEditorFont (Font font) {
        // Nothing
    }

    @Override
    public void layout () {
        // Nothing
    }

    @Override
    public Dimension getPreferredSize () {
        // No preferred size; callers must handle null.
        return null;
    }
}
