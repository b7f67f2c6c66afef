package jcolumn;

/**
 * Identifies a column by its id, for lookups that map columns to features.
 */
public final class ColumnKey {
	private final int m_id;

	public ColumnKey(int id) {
		m_id = id;
	}

	public int getId() {
		return m_id;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ColumnKey && ((ColumnKey) other).m_id == m_id;
	}

	@Override
	public int hashCode() {
		return m_id;
	}

	@Override
	public String toString() {
		return String.valueOf(m_id);
	}
}
