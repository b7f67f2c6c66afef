package trader.quotedetails;

/**
 * Passes the changes of the model on to the details panel.
 */
class QuoteDetailsUpdater implements QuoteDetailsListener {
	final QuoteDetailsPanel m_parent;

	QuoteDetailsUpdater(QuoteDetailsPanel panel) {
		m_parent = panel;
	}

	@Override
	public void onContractEvent(ContractEvent event) {
		QuoteDetailsPanel.handleEventOf(m_parent, event);
	}
}
