package trader.qx;

/**
 * What holds a quote matrix table and is told when the table gains the focus.
 */
interface QuoteMatrixOwner {

	void tableFocused(QuoteMatrixTable table);
}
