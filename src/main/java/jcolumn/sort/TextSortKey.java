package jcolumn.sort;

import java.util.Comparator;

import jclient.RowData;

/**
 * Orders rows by a text worked out from each row, ignoring case; rows without a text come last.
 */
public abstract class TextSortKey implements Comparator<RowData> {

	/** The text the row is sorted by. */
	public abstract String getSortText(RowData row);

	@Override
	public int compare(RowData first, RowData second) {
		String text1 = getSortText(first);
		String text2 = getSortText(second);
		boolean empty1 = text1 == null || text1.isEmpty();
		boolean empty2 = text2 == null || text2.isEmpty();
		if (empty1 || empty2) {
			return Boolean.compare(empty1, empty2);
		}
		return String.CASE_INSENSITIVE_ORDER.compare(text1, text2);
	}
}
