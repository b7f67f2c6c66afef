/*
 * Drilldown label UI that draws its line in the component's current foreground color, so the line
 * follows any foreground change on the label.
 */
package jcolumn;

import java.awt.Color;

import javax.swing.JComponent;

import talrenex.ui.DrilldownLabelUI;

final class ForegroundColorProvider extends DrilldownLabelUI {

	ForegroundColorProvider() {
	}

	@Override
	protected Color getLineColor(JComponent comp)
	{
	    return comp.getForeground();
	}


}
