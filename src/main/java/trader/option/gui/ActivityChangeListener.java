package trader.option.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Fits the activity section to the tab that the user selected.
 */
class ActivityChangeListener implements ChangeListener {
	final OptionTraderPage page;

	ActivityChangeListener(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		page.onActivityTabChanged();
	}
}
