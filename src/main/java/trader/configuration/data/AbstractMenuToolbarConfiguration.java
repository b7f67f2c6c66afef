package trader.configuration.data;

import jclient.AppContext;

import belvalio.Settings;

/**
 * The configuration of a tool that shows its actions either in a menu or in a toolbar.
 */
public abstract class AbstractMenuToolbarConfiguration {
	private boolean m_toolbarShown;

	/** Puts the toolbar back to its default: shown where the tool supports one. */
	protected void resetToolbar() {
		m_toolbarShown = isToolbarSupported();
	}

	public abstract void onToolbarToggled(boolean isToolbar);

	public abstract void applyDefaults();

	public abstract void apply(AppContext client, Settings settings);

	public abstract String getTitle();

	public abstract boolean isToolbarSupported();
}
