package trader.option.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the link check box when the user clicks it.
 */
class LinkCheckBoxListener implements ActionListener {
	final OptionTraderPage page;

	LinkCheckBoxListener(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		new LinkRefreshTask(page).run();
	}
}
