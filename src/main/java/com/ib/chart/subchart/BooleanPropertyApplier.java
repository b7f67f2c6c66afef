/*
 * Applies one boolean option to the chart settings of every content panel that the sub chart
 * manager holds.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContentPanel;

import jutils.pattern.functor.Functor;

class BooleanPropertyApplier implements Functor<Boolean, Void> {
	final SubChartManager	owner;

	BooleanPropertyApplier(SubChartManager owner) {
		this.owner = owner;
	}

	@Override
	public Void apply(Boolean argument) {
		for (ChartContentPanel content : owner.getContents()) {
			content.getChartSettings().setOption(argument);
		}
		// Void allows no other result.
		return null;
	}
}
