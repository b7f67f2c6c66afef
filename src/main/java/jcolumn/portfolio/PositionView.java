package jcolumn.portfolio;

/**
 * Which positions a value is computed from: the portfolio, or the trades of the day.
 */
public enum PositionView {
	PORTFOLIO, TRADES
}
