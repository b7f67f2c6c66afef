/*
 * Abstract base that holds a scan's table rows as formatted strings keyed by PerformanceDataType.
 * Subclasses compute the rows in their constructors and store them with putValues or putPnlValues,
 * and readers fetch them with getValues or getPnlValues. The static helpers turn numbers into
 * text. Underlying prices above 1000 are rounded into MONEY_FORMAT; smaller prices go through the
 * contract's price rule, or through generic formatting when the contract has none. Greek values
 * use PRICE_FORMAT, and numbers that ErrorLog rejects become the not-available label.
 */
package feature.performance.scenario.model;

import feature.performance.PerformanceData;
import feature.performance.scenario.PerformanceScenarioType;
import feature.spreadanalyzer.SpreadAnalyzerContent;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import jclient.MarketDataContract;

import jmarketrules.PriceRule;

import jutils.ErrorLog;
import jutils.NumberFormats;

import calvarel.ia.PriceScanIf;

import trader.common.tag.TimeTagLabels;

public abstract class PerformanceScanData implements PerformanceValues {

	/**
	 * putValues fills underlyingValues for any row type, not only the underlying price; pnlValues
	 * is filled only by putPnlValues. A type that was never stored reads back as null.
	 */
	private final Map<PerformanceDataType, String[]> pnlValues = new HashMap<PerformanceDataType, String[]>();
	private final Map<PerformanceDataType, String[]> underlyingValues = new HashMap<PerformanceDataType, String[]>();
	
	@Override
	public String[] getValues(PerformanceDataType type){
		return underlyingValues.get(type);
	}
	
	@Override
	public String[] getPnlValues(PerformanceDataType type){
		return pnlValues.get(type);
	}
	
	private final PerformanceScenarioType scenarioType;
	private final MarketDataContract contract;
	private final PerformanceData performanceData;
	
	protected PerformanceScenarioType getScenarioType() {
		return scenarioType;
	}

	protected MarketDataContract getContract() {
		return contract;
	}

	protected PerformanceData getPerformanceData() {
		return performanceData;
	}

	public PerformanceScanData(PerformanceScenarioType scenarioType, MarketDataContract contract, 
							PerformanceData performanceData) {
		this.scenarioType = scenarioType;
		this.contract = contract;
		this.performanceData = performanceData;
	}
	
	/**
	 * Logs and rejects both null and empty scans; the type is only read when the scan is non-null,
	 * so logging a null scan does not throw.
	 */
	public static boolean isValidScan(PriceScanIf scan) {
		if (scan == null || scan.size() == 0) {
			ErrorLog.err("Value scan is incorrect, value scan = " + scan + " type=" + (scan==null?null:scan.getType()));
			return false;
		}
		return true;
	}
	
	protected void putValues(PerformanceDataType type, String[] values){
		underlyingValues.put(type, values);
	}
	
	protected void putPnlValues(PerformanceDataType type, String[] values){
		pnlValues.put(type, values);
	}
	
	/**
	 * Each entry is unboxed, so entries must be non-null. For example, 1500.4 is above the
	 * threshold and is rounded to 1500 before MONEY_FORMAT, while 999.5 goes through the price
	 * rule. NaN fails the threshold test and takes the rule or formatPrice path.
	 */
	protected static String[] formatUnderlyingValues(MarketDataContract contract, Double[] prices) {
		String[] formatedPrices = new String[prices.length];
		PriceRule rule = contract.getPriceRule();
		for (int i = 0; i < prices.length; i++) {
			String price;
			if (prices[i] > PERCENT_THRESHOLD){
				price = MONEY_FORMAT.format(Math.round(prices[i]));
			} else if(rule==null){
				price = formatPrice(prices[i]);
			} else {
				price = rule.formatPrice(prices[i]);
			}
			formatedPrices[i] = price;
		}
		return formatedPrices;
	}
	
	protected static String formatPrice(double price) {
		return !ErrorLog.isValidNumber(price) ? TimeTagLabels.NOT_AVAILABLE.getText() : ErrorLog.formatNumber(price);
	}	
	
	/**
	 * Validity is checked once, before the switch. The four Greek cases share PRICE_FORMAT, and
	 * every other type, such as PnL, uses formatPrice.
	 */
	protected static String formatValue(SpreadAnalyzerContent.DataType valueType, double value) {
		if (!ErrorLog.isValidNumber(value)) {
			return TimeTagLabels.NOT_AVAILABLE.getText();
		}
		switch (valueType) {
		case Theta:
			return formatPercent(value);
		case Delta:
			return formatPercent(value);
		case Gamma:
			return formatPercent(value);
		case Vega:
			return formatPercent(value);
		default:
			return formatPrice(value);
		}		
	}	
	
	private static final NumberFormat PRICE_FORMAT = new NumberFormats("###################0.00##");
	private static final NumberFormat MONEY_FORMAT = new NumberFormats("###,###,###");
	/**
	 * The comparison is strict, so a price of exactly 1000 still uses the price rule.
	 */
	private static final double PERCENT_THRESHOLD = 1000;
	
	private static String formatPercent(double percent) {
		return PRICE_FORMAT.format(percent);
	}
}
