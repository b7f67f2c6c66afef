/*
 * Small delete button that shows the DELETE action icon and swaps to its rollover icon on hover.
 * It uses a flat UI and red, bold text three points below the default size. No border, fill or
 * focus ring is drawn.
 */
package com.ib.chart.charting.gui.timeperiod;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;

import veldaren.plaf.FlatButtonUI;

import trader.common.ActionKeys;

final class DeleteEntryButton extends JButton {
	
	DeleteEntryButton() {
		super(ActionKeys.DELETE.getIcon());
		setUI(new FlatButtonUI());
		setRolloverEnabled(true);
		setRolloverIcon(ActionKeys.DELETE.getRolloverIcon());
		setForeground(Color.RED);
		setOpaque(false);
		
		final Font font = getFont();
		// Example: a 12-point default font becomes bold 9-point.
		setFont(font.deriveFont(Font.BOLD, font.getSize() - 3));
		
		applyStyle();
	}
	
	/**
	 * So that the button will look like a link label
	 */
	private void applyStyle() {
		setFocusPainted(false);
		// Negative insets pull the icon toward the button edges so the button takes little room.
		setMargin(new Insets(-1, -2, -2, -1));
		setContentAreaFilled(false);
		setBorderPainted(false);
		setOpaque(false);
	}
}
