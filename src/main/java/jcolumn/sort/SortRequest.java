package jcolumn.sort;

import java.util.List;

import jclient.RowData;

/**
 * Rows to be sorted in place, and what to run once they are sorted.
 */
public class SortRequest {
	private final List<RowData> m_rows;
	private final Runnable m_callback;

	public SortRequest(List<RowData> rows, Runnable callback) {
		m_rows = rows;
		m_callback = callback;
	}

	public List<RowData> getRows() {
		return m_rows;
	}

	public Runnable getCallback() {
		return m_callback;
	}
}
