package trader.quotedetails;

import java.awt.Container;

import jclient.record.ContractRecord;

/**
 * Runs once the details panel has been laid out for its buttons: the view around it lays itself
 * out again for the entry.
 */
class ShowPanelTask implements Runnable {
	final QuoteDetailsPanel m_parent;
	final ContractRecord m_entry;

	ShowPanelTask(QuoteDetailsPanel panel, ContractRecord entry) {
		m_parent = panel;
		m_entry = entry;
	}

	@Override
	public void run() {
		Container parent = m_parent.getParent();
		if (parent != null) {
			parent.revalidate();
			parent.repaint();
		}
		QuoteDetailsDisplay details = QuoteDetailsPanel.detailsOf(m_parent);
		if (details != null) {
			details.panelShown(m_entry);
		}
	}
}
