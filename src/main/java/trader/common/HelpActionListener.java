package trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows a help page.
 */
class HelpActionListener implements ActionListener {
	final HelpPage page;

	HelpActionListener(HelpPage page) {
		this.page = page;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		page.showHelp();
	}
}
