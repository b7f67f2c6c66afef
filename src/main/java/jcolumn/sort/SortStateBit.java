package jcolumn.sort;

/**
 * One bit of a saved sort state.
 */
public enum SortStateBit {
	ASCENDING(1), DESCENDING(2), ACTIVE(4), FLAG(8);

	private final int m_mask;

	SortStateBit(int mask) {
		m_mask = mask;
	}

	/** Whether the bit is set in the state. */
	public boolean read(int state) {
		return (state & m_mask) != 0;
	}

	/** The state with the bit set or cleared. */
	public int write(int state, boolean value) {
		return value ? state | m_mask : state & ~m_mask;
	}
}
