/*
 * Lays out one popup row, with the tag's label and a colon at the left and the given value
 * component at the right. The row is transparent so the popup's dark background shows through.
 * updateFont applies the current FundamentalsFonts font to both parts; it runs in the constructor
 * and again from FinsumInfoWindow.refreshFonts.
 */
package com.ib.chart.finsum;

import feature.company.fundamentals.ui.FundamentalsFonts;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.tag.ActionTag;

/**
 * This module creates a row containing a left-aligned label and
 * a right-aligned component.
 */
class FinsumLabelRow
        extends JPanel {
    private final JLabel label;
    private final JComponent valueComponent;

    FinsumLabelRow(ActionTag tag, JComponent component) {
        valueComponent = component;

        setLayout(new BorderLayout());
        setOpaque(false);
        label = new JLabel(tag.label() + ":");
        updateFont();
        add(label, BorderLayout.WEST);
        add(valueComponent, BorderLayout.EAST);
    }

    public void updateFont() {
        label.setFont(FundamentalsFonts.font());
        valueComponent.setFont(FundamentalsFonts.font());
    }

}
