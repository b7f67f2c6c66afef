package feature.futtermstruct.view;

import com.ib.jolt.util.Holder;

import java.awt.Color;

/**
 * A color of the scheme panel; setting it shows the new colors as a preview.
 */
final class ColorHolder implements Holder<Color> {
    private final ColorSchemePanel panel;
    private volatile Color color;

    ColorHolder(ColorSchemePanel panel, Color color) {
        this.panel = panel;
        this.color = color;
    }

    @Override
    public Color get() {
        return color;
    }

    @Override
    public void set(Color value) {
        color = value;
        ColorSchemePanel.triggerColorUpdate(panel);
    }
}
