package jcolumn.sort;

/**
 * The direction of a sort.
 */
public enum SortDirection {
	ASCENDING(1), DESCENDING(-1);

	private final int m_sign;

	SortDirection(int sign) {
		m_sign = sign;
	}

	/** The result of an ascending comparison, turned round for a descending sort. */
	public int result(int ascendingResult) {
		return m_sign * ascendingResult;
	}
}
