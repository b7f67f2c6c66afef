package jcolumn;

/**
 * The data a column shows, for grouping columns in the column chooser.
 */
public enum ColumnCategory {
	CLOSE_DAYS_AGO, CLOSE_TO_DATE, EXERCISE_INSTRUCTION, IN_THE_MONEY, ORDER, TIME_VALUE
}
