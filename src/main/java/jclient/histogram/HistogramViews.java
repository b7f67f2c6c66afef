package jclient.histogram;

import feature.font.FontType;

import java.awt.Color;

import cybezo.ScanHistogramView;

import scanner.sidecar.vehicle.ValueKeyHandler;

/**
 * Makes the views that draw a scan histogram.
 */
public final class HistogramViews {
    private HistogramViews() {
    }

    /**
     * @param model takes the range that the user selects on the view
     * @param font the font of the view's labels
     * @param barColor the color of the bars
     * @param showRange true to draw the selected range over the bars
     */
    public static ScanHistogramView create(ValueKeyHandler model, FontType font, Color barColor, boolean showRange) {
        return new HistogramView(model, font, barColor, showRange);
    }
}
