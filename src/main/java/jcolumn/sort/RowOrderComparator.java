package jcolumn.sort;

import java.util.Comparator;
import java.util.Map;

import jclient.RowData;

/**
 * Orders rows by the rank that their row ids had when the column recorded the order; rows that
 * were not recorded follow the others.
 */
class RowOrderComparator implements Comparator<RowData> {
	private final Map<Integer, Integer> m_ranks;

	/** The ranks are those that the column recorded, by row id. */
	RowOrderComparator(TreeColumnBase column, Map<Integer, Integer> ranks) {
		m_ranks = ranks;
	}

	@Override
	public int compare(RowData first, RowData second) {
		return Integer.compare(rankOf(first), rankOf(second));
	}

	private int rankOf(RowData row) {
		Integer rank = m_ranks.get(Integer.valueOf(row.getRowId()));
		return rank != null ? rank.intValue() : Integer.MAX_VALUE;
	}
}
