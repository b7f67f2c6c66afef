/*
 * Contract model that also holds and replaces chart data.
 */
package veldaren.wintab;

import belvalio.chart.ChartData;

public interface WintabChartModel extends ContractModel {

	ChartData getChartData();
	
	void setChartData(ChartData configJson);
}
