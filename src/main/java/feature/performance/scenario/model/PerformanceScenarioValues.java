/*
 * Builds the rows of one scenario table from a performance data snapshot. It takes the mid price
 * of the aggregated value scan and applies each step percentage of the scenario type to get the
 * underlying prices. It then reads PnL, Delta, Gamma, Vega and Theta from their scans at those
 * prices. Every row, PnL included, is stored through putValues and read back with getValues.
 * Without performance data, an aggregated scan or a value scan, nothing is stored and every type
 * reads back as null.
 */
package feature.performance.scenario.model;

import feature.performance.PerformanceData;
import feature.performance.scenario.PerformanceScenarioType;
import feature.spreadanalyzer.SpreadAnalyzerContent;
import jclient.MarketDataContract;
import psagg.AggregatedPricescanResponseIf;
import calvarel.ia.PriceScanIf;

public class PerformanceScenarioValues extends PerformanceScanData {
	
	public PerformanceScenarioValues(PerformanceScenarioType scenarioType, MarketDataContract contract, 
														PerformanceData performanceData) {
		super(scenarioType, contract, performanceData);
		AggregatedPricescanResponseIf.AggregatedPriceScanIf valueScan =
				(performanceData == null) ? null : performanceData.getAggregatedScan();
		if (valueScan == null){
			return;
		}
		Double [] underlyingValues = computeUnderlyingPrices(valueScan.getValueScan());
		if (underlyingValues == null){
			return;
		}
		putValues(PerformanceDataType.Underlying, formatUnderlyingValues(contract, underlyingValues));
		// All rows share the same underlying prices, so cell i of every row belongs to price step
		// i.
		putValues(PerformanceDataType.PnL, formatScanValues(SpreadAnalyzerContent.DataType.PnL.scan(valueScan), underlyingValues));
		putValues(PerformanceDataType.Delta, formatScanValues(SpreadAnalyzerContent.DataType.Delta.scan(valueScan), underlyingValues));
		putValues(PerformanceDataType.Gamma, formatScanValues(SpreadAnalyzerContent.DataType.Gamma.scan(valueScan), underlyingValues));
		putValues(PerformanceDataType.Vega, formatScanValues(SpreadAnalyzerContent.DataType.Vega.scan(valueScan), underlyingValues));
		putValues(PerformanceDataType.Theta, formatScanValues(SpreadAnalyzerContent.DataType.Theta.scan(valueScan), underlyingValues));
	}
		
	private Double[] computeUnderlyingPrices(PriceScanIf valueScan){
		if (valueScan == null){
			return null;
		}
		double midPrice = valueScan.getMidX();
		double[] percentages = getScenarioType().getPercentages();
		Double[] underlyingPrices = new Double[percentages.length];
		for (int i = 0; i < percentages.length; i++) {
			// For example, a mid price of 200 under MOVE_10 gives 180, 190, 198, 200, 202, 210 and
			// 220.
			underlyingPrices[i] =  midPrice * (1 + percentages[i]);
		}
		return underlyingPrices;
	}

	private static String[] formatScanValues(PriceScanIf scan, Double[] underlyingValues) {
		String[] formatedValues = new String[underlyingValues.length];
		for (int i = 0; i < underlyingValues.length; i++) {
			// Each cell is the scan's Y at that price. It uses formatPrice, not formatValue, so
			// the Greek rows get the same generic formatting as PnL, and an invalid Y becomes the
			// not-available label.
			formatedValues[i] = formatPrice(scan.getY(underlyingValues[i]));
		}
		return formatedValues;
	}	
}
