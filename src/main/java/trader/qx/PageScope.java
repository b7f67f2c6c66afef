package trader.qx;

/**
 * The pages that belong to one quote matrix page: those whose model is the page's own.
 */
class PageScope {

	final QuoteMatrixView panel;

	PageScope(final QuoteMatrixView panel) {
		this.panel = panel;
	}

	/** The filter that accepts the page models of the view's page. */
	PageFilter filter() {
		return new PageFilter(this);
	}
}
