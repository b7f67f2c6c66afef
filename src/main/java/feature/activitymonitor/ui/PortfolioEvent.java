package feature.activitymonitor.ui;

import veldaren.PreferenceStore;

/**
 * A change of the portfolio configuration, with the configuration that now holds.
 */
public class PortfolioEvent {
	private final PreferenceStore m_config;

	public PortfolioEvent(PreferenceStore config) {
		m_config = config;
	}

	public PreferenceStore getConfig() {
		return m_config;
	}
}
