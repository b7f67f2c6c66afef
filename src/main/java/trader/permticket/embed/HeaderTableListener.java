package trader.permticket.embed;

import veldaren.table.sparse.SparseTableListener;

/**
 * Listens to the header's table.
 */
class HeaderTableListener implements SparseTableListener {

	HeaderTableListener(OrderEntryPanel panel) {
	}
}
