package com.ib.chart.charting.gui.timeperiod;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The transparent left margin of an entry; it holds a spacer, or the arrow of a hovered entry.
 */
final class IndentPanel extends JPanel {
	IndentPanel() {
		super(new BorderLayout(0, 0));
		setOpaque(false);
	}
}
