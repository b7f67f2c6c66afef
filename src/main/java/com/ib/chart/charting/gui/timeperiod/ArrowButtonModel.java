/*
 * Button model whose isPressed always returns false, whatever the mouse does.
 */
package com.ib.chart.charting.gui.timeperiod;

import javax.swing.DefaultButtonModel;

class ArrowButtonModel extends DefaultButtonModel {
	
	final ComboArrowButton button;
	ArrowButtonModel(ComboArrowButton button) {
		super();
		this.button = button;
	}
	
	@Override
	public boolean isPressed() {
		return false;
	}
}
