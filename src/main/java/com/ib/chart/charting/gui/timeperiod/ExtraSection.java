package com.ib.chart.charting.gui.timeperiod;

import java.awt.Color;

import javax.swing.JPanel;

import org.jfree.ui.tabbedui.VerticalLayout;

/**
 * The extras section of the period popup, for the options of intraday bars. The popup shows it
 * only when the chart has such options.
 */
final class ExtraSection extends JPanel {
	private final ExtraColors colors = new ExtraColors();

	ExtraSection(BarSizePopup popup) {
		super(new VerticalLayout());
		setBackground(colors.getBaseColor());
	}

	ColorScheme getColors() {
		return colors;
	}

	void releaseExtras() {
		removeAll();
	}

	/** The extras section's color, with a lighter highlight. */
	private static final class ExtraColors extends ColorScheme {
		private static final Color shadowColor = new Color(84, 98, 77);
		private static final Color highlightColor = new Color(170, 186, 162);

		@Override
		Color getBaseColor() {
			return ThemeConstants.EXTRA_COLOR;
		}

		@Override
		Color getHighlightColor() {
			return highlightColor;
		}

		@Override
		Color getShadowColor() {
			return shadowColor;
		}
	}
}
