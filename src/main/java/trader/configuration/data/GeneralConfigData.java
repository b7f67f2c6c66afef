package trader.configuration.data;

import belvalio.Settings;

import trader.common.tag.ActionTag;

/**
 * The configuration page of a tool's general settings, with the defaults that a reset restores.
 */
public class GeneralConfigData extends ConfigPage {
	private static final ActionTag TITLE = new ActionTag("GENERAL", "General");

	private final Settings m_defaults;

	public GeneralConfigData(Settings settings, Settings defaults) {
		super(null, settings, TITLE);
		m_defaults = defaults;
	}

	public Settings getDefaults() {
		return m_defaults;
	}
}
