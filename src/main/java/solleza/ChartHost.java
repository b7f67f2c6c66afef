package solleza;

import belvalio.chart.TwsChartSettings;

/**
 * The chart window that price sources build their series for.
 */
public interface ChartHost
{
	TwsChartSettings getChartSettings();

	/**
	 * The live side of the chart, which the series updaters report to.
	 */
	ChartController getController();
}
