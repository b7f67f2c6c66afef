package com.ib.chart.settings.gui;

import java.awt.Color;
import java.awt.Component;

import cybezo.settings.ColorRenderer;

/**
 * explicitly sets the foreground color of a component.
 */
public class ForegroundColorRenderer extends BasicColorRenderer {

	protected ForegroundColorRenderer(){}
	
	private static final ColorRenderer INSTANCE = new ForegroundColorRenderer();
	
	public static ColorRenderer getInstance() {
		return INSTANCE;
	}
	
	/* (non-Javadoc)
	 * @see BasicColorRenderer#setForegroundColor(java.awt.Component, java.awt.Color)
	 */
	@Override
	public void setForegroundColor(Component comp, Color color) {
		if( !SettingsPanelBase.checkFlag){
		  if (color == null) {
			return;
		  }
		  super.setForegroundColor(comp, color);
		}
		// This runs after the parent's call, so the requested color replaces whatever the parent
		// set. While checkFlag is false, a null color returns before reaching here.
		comp.setForeground( color );
	}
}
