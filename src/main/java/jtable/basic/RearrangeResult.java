package jtable.basic;

/**
 * The new order of a table's rows: for each new position, the old index of the row.
 */
public class RearrangeResult {
	private final int[] m_oldIndexes;

	public RearrangeResult(int[] oldIndexes) {
		m_oldIndexes = oldIndexes.clone();
	}

	public int size() {
		return m_oldIndexes.length;
	}

	public int oldIndexOf(int newIndex) {
		return m_oldIndexes[newIndex];
	}
}
