package feature.futtermstruct.view;

import feature.futtermstruct.FutTermFeature;
import feature.volatilitylab.base.CustomDate;
import feature.volatilitylab.ui.SeriesColors;

import java.awt.Color;

/**
 * Builds the series colors that the scheme panel currently shows: rainbow, or a gradient from the
 * chosen color, over the model's dates.
 */
public final class ColorUpdater {
    private final ColorSchemePanel panel;
    private final FutTermFeature feature;

    ColorUpdater(ColorSchemePanel panel, FutTermFeature feature) {
        this.panel = panel;
        this.feature = feature;
    }

    public SeriesColors<CustomDate> createColors() {
        Color color = (Color) ColorSchemePanel.getEndColor(panel).get();
        boolean gradient = ColorSchemePanel.getGradientButton(panel).isSelected();
        return new SeriesColors<CustomDate>(feature.getModel().getSelection().getDates(), color, gradient);
    }
}
