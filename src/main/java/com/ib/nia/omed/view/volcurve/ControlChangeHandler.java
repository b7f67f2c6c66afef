package com.ib.nia.omed.view.volcurve;

import com.ib.nia.omed.model.ControlModel;
import com.ib.nia.omed.model.CurveDataset;
import com.ib.nia.omed.model.control.ControlListener;

/**
 * Applies changed settings to a curve view: the curves take the strike and display modes, the
 * crosshair follows the mouse or not, and the chart is drawn again.
 */
class ControlChangeHandler implements ControlListener {
	final VolatilityCurvePanel panel;

	ControlChangeHandler(VolatilityCurvePanel panel) {
		this.panel = panel;
	}

	@Override
	public void controlChanged(ControlModel model) {
		for (CurveDataset item : panel.getItems()) {
			item.setStrikeMode(model.getStrikeMode());
			item.setDisplayMode(model.getDisplayMode());
			item.refresh();
		}
		panel.mouseHandler.setVisible(model.isCrosshairVisible());
		panel.refresh();
	}
}
