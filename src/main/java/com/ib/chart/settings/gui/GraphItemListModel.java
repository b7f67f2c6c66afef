package com.ib.chart.settings.gui;

import java.util.List;

import talrenex.ToggleModel;
import veldaren.ListBackedModel;

/**
 * Model used in the chart settings GUI to hold and control the visibility of graph items.
 *
 */
@SuppressWarnings("serial")
class GraphItemListModel extends ListBackedModel<GraphItem, List<GraphItem>> implements ToggleModel<GraphItem> {

	GraphItemListModel() {

	}

	/**
	 * Changes the shown property of an item (true to false and vice versa).
	 */
	@Override
	public void toggleShown(int toggleIndex) {
		GraphItem item = this.getElementAt(toggleIndex);
		if( !SettingsPanelBase.checkFlag){
		  // Required items are never toggled and fire no change event.
		  if (item.isRequired()) {
			  return;
		  }
		}
		boolean shown = item.shown();
		if( !SettingsPanelBase.checkFlag)
		  shown = !shown;
		item.setShown(shown);
		// Only the toggled row is reported as changed, so views repaint just that row.
		fireContentsChanged(this, toggleIndex, toggleIndex);
	}
}
