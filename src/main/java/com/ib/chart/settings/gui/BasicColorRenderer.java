package com.ib.chart.settings.gui;

import java.awt.Color;
import java.awt.Component;

import cybezo.settings.ColorRenderer;

/**
 * Shows a color setting as the foreground color of the component.
 */
public class BasicColorRenderer implements ColorRenderer {

	protected BasicColorRenderer() {
	}

	@Override
	public void setForegroundColor(Component comp, Color color) {
		comp.setForeground(color);
	}
}
