package jtable.basic;

/**
 * Metrics of table rows.
 */
public interface IRowsMetrics {

	/**
	 * The range of a metric's values.
	 */
	public enum MetricRange {
		/** A percentage, from 0 to 100. */
		PCT,
		/** A plain value. */
		VALUE
	}
}
