package com.ib.indicators.constructed;

import com.ib.indicators.IndicatorConfig;
import com.ib.support.gui.SettingsPanel;
import com.ib.support.indicator.IndicatorSettings;
import com.ib.support.indicator.PanelContext;
import com.ib.support.indicator.PlotBuilder;

/**
 * Settings panel of an indicator built from other indicators, which also sets up how each output
 * is plotted.
 */
public abstract class ConstructedIndicator<T extends IndicatorConfig> extends SettingsPanel<T> {

	/** Fills the fields, then sets up the plot of every output the context has. */
	@Override public void populateFields(IndicatorSettings values, PanelContext panelContext) {
		super.populateFields(values, panelContext);
		PlotBuilder plotBuilder;
		for (int i = 0; (plotBuilder = panelContext.getPlotBuilder(i)) != null; i++)
			configurePlot(panelContext, plotBuilder, i);
	}

	/** Sets up the plot of the output; the plot settings are kept as they are unless overridden. */
	protected void configurePlot(PanelContext panelContext, PlotBuilder plotBuilder, int nOutput) {
	}
}
