/*
 * Shows only the first content of the active list as the whole view and routes every subscription
 * call to that content.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContentPanel;

import javax.swing.JComponent;

class SingleChartView extends SubChartView {
	public SingleChartView(SubChartManager owner) {
		super(owner, false);
	}

	@Override
	public JComponent getComponent() {
		return firstContent();
	}

	@Override
	public void addContent(ChartContentPanel content) {
	}

	@Override
	public void selectContent(ChartContentPanel selected, ChartContentPanel next) {
		// Both arguments are ignored; the first content is subscribed whichever content was
		// chosen.
		subscribe();
	}

	@Override
	public void removeContent(ChartContentPanel content) {
	}

	@Override
	public String getViewName() {
		return "single";
	}

	@Override
	public void desubscribe() {
		firstContent().desubscribe();
	}

	@Override
	public void subscribe() {
		firstContent().subscribe();
	}

	private ChartContentPanel firstContent() {
		return getActive().get(0);
	}
}
