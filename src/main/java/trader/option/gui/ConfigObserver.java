package trader.option.gui;

import java.util.Observable;
import java.util.Observer;

/**
 * Applies the settings of the configuration dialog to the page when the configuration tells of a
 * change.
 */
class ConfigObserver implements Observer {
	final OptionTraderPage page;

	ConfigObserver(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void update(Observable source, Object argument) {
		OptionTraderPage.settingsChanged(page);
	}
}
