package jtable.active;

/**
 * How quickly a tracked component reports its visible rows. A lower priority value is more urgent.
 */
public enum TrackingStatus {
	/** Reports at once. */
	REALTIME(0),
	/** Reports after a short delay. */
	CURRENT(1),
	/** Reports after a long delay. */
	DELAYED(2);

	private final int m_priority;

	TrackingStatus(int priority) {
		m_priority = priority;
	}

	public int priority() {
		return m_priority;
	}
}
