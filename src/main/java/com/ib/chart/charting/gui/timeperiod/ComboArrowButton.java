/*
 * East-pointing arrow button styled as a combo box arrow: transparent, with no margin, an
 * ArrowButtonModel that never reports pressed, and a triangle drawn one pixel lower.
 */
package com.ib.chart.charting.gui.timeperiod;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.DefaultButtonModel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;

final class ComboArrowButton extends BasicArrowButton {
	private final DefaultButtonModel model = new ArrowButtonModel(this);

	ComboArrowButton() {
		super(BasicArrowButton.EAST, null, null, Color.BLACK,
				UIManager.getColor("ComboBox.buttonHighlight"));
		
		setOpaque(false);
		setMargin(new Insets(0,0,0,0));
		setName("ComboBox.arrowButton");
		setModel(model);
	}
	
	@Override
	public void paintTriangle(Graphics g, int x, int y, int size, int direction, boolean isEnabled) {
		// Only y moves by one; size, direction and enabled state pass through unchanged.
		super.paintTriangle(g, x, y+1, size, direction, isEnabled);
	}
}
