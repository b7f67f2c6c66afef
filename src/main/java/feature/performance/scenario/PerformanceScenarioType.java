/*
 * Defines three fixed price-move scenarios as index-based enum constants. Each constant carries a
 * headline move fraction, the shared domain ranges and seven step percentages that are applied to
 * a price. Lookups by index, name or string key pass VALUES and DEFAULT to the base-class helpers.
 * readResolve maps a read-back instance onto the shared constant with the same index. toString
 * labels a type by its headline move.
 */
package feature.performance.scenario;

import jfix.TwsEnum;

import jxmlable.INative;
import jxmlable.IReadResolvable;

import trader.common.tag.TimeTagLabels;

/**
 * The scenario definition
 */
public class PerformanceScenarioType extends TwsEnum implements IReadResolvable, INative {
	/**
	 * Equals the length of every percentages array below; being static, it can size tables before
	 * any type is chosen.
	 */
	private static final int ACTUAL_STEP_COUNT = 7;
	public static int getStepCount() {
		return ACTUAL_STEP_COUNT;
	}	
	
	/**
	 * Equals the length of DOMAIN_RANGES.
	 */
	private static final int RANGE_COUNT = 3;

	private static final double[] DOMAIN_RANGES = {0.1, 0.2, 0.3};
	/**
	 * The largest of DOMAIN_RANGES; getMaxRange returns it for every type, whatever the type's own
	 * move.
	 */
	private static final double DEFAULT_RANGE = 0.3;
	
	/**
	 * Steps applied to a price of 100 give 95, 97, 99, 100, 101, 103 and 105; index 3 is always
	 * the unchanged price.
	 */
	public static PerformanceScenarioType MOVE_5 = new PerformanceScenarioType(
		0, 
		"move_5", 
		0.05,
		DOMAIN_RANGES,
		new double[] {-0.05, -0.03, -0.01, 0, 0.01, 0.03, 0.05});
	
	public static PerformanceScenarioType MOVE_10 = new PerformanceScenarioType(
		1, 
		"move_10", 
		0.10,
		DOMAIN_RANGES,
		new double[] {-0.10, -0.05, -0.01, 0, 0.01, 0.05, 0.10});

	public static PerformanceScenarioType MOVE_30 = new PerformanceScenarioType(
		2, 
		"move_30", 
		0.30,
		DOMAIN_RANGES,
		new double[] {-0.30, -0.20, -0.10, 0, 0.10, 0.20, 0.30});
	
	/**
	 * Same instance as MOVE_30, not a separate constant.
	 */
	public static PerformanceScenarioType DEFAULT = MOVE_30;
	
	/**
	 * Array order matches the indexes 0, 1 and 2 given to the constants, and every constant must
	 * appear here for the lookups to find it.
	 */
	private static final PerformanceScenarioType [] VALUES = new PerformanceScenarioType [] {
		MOVE_5,
		MOVE_10,
		MOVE_30		
	};
	
	public static PerformanceScenarioType fromIndex(int i) {
		return (PerformanceScenarioType) findByIndex(VALUES, DEFAULT, i);
	}

	public static PerformanceScenarioType fromName(String name) {
		return (PerformanceScenarioType) findByName(VALUES, DEFAULT, name);
	}
	
	public double getMaxRange(){
		return DEFAULT_RANGE;
	}
	
	public double getDomainRangePriceChangePercentage(){
		return m_domainRangePriceChangePerentage;
	}
	
	public double[] getDomainRangePriceChangePercentages(){
		return m_domainRangePriceChangePerentages;
	}
	
	public double getPercentage(int i) {
		return m_percentages[i];
	}
	
	/**
	 * Returns the constant's own array, so callers must treat it as read-only.
	 */
	public double [] getPercentages(){
		return m_percentages;
	}
	
	public int getRangeCount() {
		return RANGE_COUNT;
	}
	
	private PerformanceScenarioType(int i, String name, double domainRangePriceChangePerentage,
				double[] domainRangePriceChangePerentages, double [] percentages){
		super(i, name);
		m_domainRangePriceChangePerentage = domainRangePriceChangePerentage;
		m_percentages = percentages;
		m_domainRangePriceChangePerentages = domainRangePriceChangePerentages;
	}

	@Override
	public Object readResolve() {
		return fromIndex(getIndex());
	}

	public static PerformanceScenarioType findByKey(String key) {
		// Inverse of getKey, which writes the index as a decimal string; a non-numeric key throws
		// NumberFormatException.
		return fromIndex(Integer.parseInt(key));
	}

	@Override
	public String getKey() {
		return getIndex() + "";
	}
	
	@Override	
	public String toString() {
		// The product is turned into text by Java's default double formatting, so a whole value
		// still shows ".0" and any rounding error in the product shows as extra digits.
		StringBuilder builder = new StringBuilder(m_domainRangePriceChangePerentage * 100 + "");
		builder.append("% ").append(TimeTagLabels.SCENARIO_SUFFIX.getText());
		return builder.toString();
	}

	/**
	 * Headline move, used by toString and by the trader config's getScenario.
	 */
	private double m_domainRangePriceChangePerentage;
	
	/*The percentages split the price change range into steps, each step giving the price
	 * currentPrice*(1+percentage) within the range
	 * [currentPrice*(1-domainRangePriceChangePerentage), currentPrice*(1+domainRangePriceChangePerentage)]
	 */
	private double[] m_domainRangePriceChangePerentages;
	private double[] m_percentages;
}
