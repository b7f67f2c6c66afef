package trader.option.gui;

import trader.configuration.ConfigurationListener;

/**
 * Applies the option trader configuration to the page when the session's configuration changes.
 */
class PageConfigurationListener implements ConfigurationListener {
	final OptionTraderPage page;

	PageConfigurationListener(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void configurationChanged() {
		OptionTraderPage.configurationChanged(page);
	}
}
