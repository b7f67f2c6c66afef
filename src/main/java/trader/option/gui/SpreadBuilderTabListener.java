package trader.option.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Fits the activity section to the spread builder when its tab is selected.
 */
class SpreadBuilderTabListener implements ChangeListener {
	final OptionTraderPage page;

	SpreadBuilderTabListener(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		page.refreshComboSize();
	}
}
