package trader.option.gui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Mirrors the selection of the detail table in the quote table.
 */
class DetailSelectionListener implements ListSelectionListener {
	final OptionTraderPage page;

	DetailSelectionListener(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		OptionTraderPage.selectionChanged(page, e, false);
	}
}
