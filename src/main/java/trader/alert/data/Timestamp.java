package trader.alert.data;

/**
 * A point in time, in milliseconds since 1970.
 */
public final class Timestamp {
	private final long m_millis;

	public Timestamp(long millis) {
		m_millis = millis;
	}

	public long getMillis() {
		return m_millis;
	}

	@Override
	public String toString() {
		return String.valueOf(m_millis);
	}
}
