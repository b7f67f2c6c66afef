/*
 * Plain enumeration of investment kinds, declared in ordinal order 0 to 3.
 */
package feature.backtesting.data;

public enum InvestmentType {
	UNKNOWN,
	INVEST,
	DIVEST,
	REBALANCE;
}
