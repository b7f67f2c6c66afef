package trader.option.gui;

import trader.configuration.ConfigListener;

class ConfigChangeListener implements ConfigListener {

	final OptionTraderPage owner;

	ConfigChangeListener(OptionTraderPage optionTraderTabWithPosnPage) {
		owner = optionTraderTabWithPosnPage;
	}

	/**
	 * Handles a change of configuration for a tabbed pane.
	 */
	@Override
	public void onConfigChanged() {
		// Any configuration change re-sizes the page; the change itself is not inspected.
		OptionTraderPage.updateSize(owner);
	}
}
