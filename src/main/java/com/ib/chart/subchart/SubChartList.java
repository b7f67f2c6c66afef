package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContentPanel;

import java.util.ArrayList;

/**
 * The contents of a chart window in their order, with the one that is selected.
 */
class SubChartList extends ArrayList<ChartContentPanel>
{
	private static final long serialVersionUID = 1L;

	private ChartContentPanel selected;

	/**
	 * The selected content; the first one when none was selected, null when the list is empty.
	 */
	public ChartContentPanel getSelected()
	{
		if (selected != null && contains(selected))
			return selected;
		return isEmpty() ? null : get(0);
	}

	public void setSelected(ChartContentPanel selected)
	{
		this.selected = selected;
	}
}
