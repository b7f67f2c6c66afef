package trader.option.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the instruments of the page's selection when they change.
 */
class InstrumentListener implements ChangeListener {
	final OptionTraderPage page;

	InstrumentListener(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		OptionTraderPage.instrumentsChanged(page);
	}
}
