/*
 * Transparent label whose text only takes up space; the default is four spaces.
 */
package com.ib.chart.charting.gui.timeperiod;

import javax.swing.JLabel;

final class SpacerLabel extends JLabel {
	SpacerLabel() {
		this("    ");
	}
	SpacerLabel(String str) {
		super(str);
		setOpaque(false);
	}
}
