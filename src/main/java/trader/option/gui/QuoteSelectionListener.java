package trader.option.gui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Mirrors the selection of the quote table in the detail table.
 */
class QuoteSelectionListener implements ListSelectionListener {
	final OptionTraderPage page;

	QuoteSelectionListener(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		OptionTraderPage.selectionChanged(page, e, true);
	}
}
