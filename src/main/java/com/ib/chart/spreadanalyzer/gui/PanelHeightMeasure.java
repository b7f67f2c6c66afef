package com.ib.chart.spreadanalyzer.gui;

import feature.spreadanalyzer.SpreadAnalyzerDualExpiryContent;

import java.util.List;

import javax.swing.JPanel;

/**
 * The tallest preferred height of the panels, when the content shows a second expiry.
 */
class PanelHeightMeasure extends CoordinateValue {

    // the owner
    final SpreadAnalyzerPanel owner;

    // the panels
    final List panels;

    PanelHeightMeasure(SpreadAnalyzerPanel owner, List panels) {
        super();
        this.owner = owner;
        this.panels = panels;
    }

    @Override
    public int getValue() {
        // Height is 0 when there is no content yet or the second expiry is hidden.
        int height = 0;
        // no content yet
        if (owner.getCurrentContent() == null) {
            return height;
        }
        // The current content must be a SpreadAnalyzerDualExpiryContent, or the cast throws
        // ClassCastException.
        boolean secondExpiryVisible = ((SpreadAnalyzerDualExpiryContent) owner.getCurrentContent()).isSecondExpiryVisible();
        if (secondExpiryVisible) {
            for (Object o : panels) {
                JPanel panel = (JPanel) o;
                // The preferred height is truncated to int, so 30.9 counts as 30.
                height = (int) Math.max(height, panel.getPreferredSize().getHeight());
            }
        }
        return height;
    }
}
