package com.ib.chart.charting.gui.timeperiod;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A section of the period popup with its title on the left, in the section's shadow color.
 */
final class EntryRow extends JPanel {
	EntryRow(JPanel section, String title, Color shadowColor) {
		super(new BorderLayout(0, 0));
		JLabel label = new JLabel(title, SwingConstants.RIGHT);
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setForeground(shadowColor);
		label.setBorder(BorderFactory.createEmptyBorder(5, 6, 2, 6));
		add(label, BorderLayout.WEST);
		add(section, BorderLayout.CENTER);
	}
}
