package trader.qx;

import jclient.ArTickerEntry;
import jclient.TickerEntry;

/**
 * How a column of the quote matrix gets its rows.
 */
public final class ColumnConfiguration {

	/** Where the rows of a column come from. */
	public enum ColumnConfigContentType {
		/** A column without rows. */
		EMPTY,
		/** The contracts of a set of definitions, which the server sends later. */
		SEC_DEF_SET_CODE;

		/**
		 * The rows that the column has before any data arrives: its title, when it has one. The
		 * count limits the rows that arrive later.
		 */
		public ArTickerEntry createEntriesSynchronously(final String title, final int count) {
			final ArTickerEntry entries = new ArTickerEntry();
			if (this != EMPTY && title != null && !title.isEmpty()) {
				entries.add(TickerEntry.text(title));
			}
			return entries;
		}
	}

	private ColumnConfiguration() {
	}
}
