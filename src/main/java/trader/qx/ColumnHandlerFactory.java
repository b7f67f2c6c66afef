package trader.qx;

import jclient.AppContext;
import jclient.TickerEntry;

import elrelin.ProcessHandler;
import elrelin.SecDef;

/**
 * Makes the handlers that fill the columns of the quote matrix, and the row of each contract.
 */
class ColumnHandlerFactory {

	static AppContext getApp() {
		return AppContext.getInstance();
	}

	/** The handler that fills the column with the contracts that the server sends. */
	ProcessHandler create(final ColumnSpec column) {
		return new ColumnDataProcessor(this, column);
	}

	/** The row of a contract: its local symbol, else its symbol. */
	TickerEntry buildEntry(final SecDef security) {
		final String local = security.getLocalSymbol();
		return TickerEntry.text(local != null && !local.isEmpty() ? local : security.getSymbol());
	}
}
