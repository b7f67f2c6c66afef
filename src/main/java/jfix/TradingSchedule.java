package jfix;

/**
 * The trading hours of a contract.
 */
public interface TradingSchedule {
}
