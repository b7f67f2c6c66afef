package trader.configuration.data;

import javax.swing.JComponent;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import trader.common.tag.ActionTag;

/**
 * A configuration page for a tool's content, offered in one application mode. A subclass builds
 * its component in createContent or in createComponent; each answers through the other.
 */
public abstract class ContentConfigData extends ConfigPage {
	private final ConfigContext m_context;
	private final ApplicationMode m_mode;

	protected ContentConfigData(ActionTag title, ConfigContext context, ApplicationMode mode) {
		super(title);
		m_context = context;
		m_mode = mode;
	}

	/** Tells the observers of the configuration when the page has changed it. */
	public ConfigContext getContext() {
		return m_context;
	}

	public ApplicationMode getMode() {
		return m_mode;
	}

	@Override
	public JComponent createContent(IContentProvider provider) {
		return createComponent(provider);
	}

	public JComponent createComponent(IContentProvider provider) {
		return createContent(provider);
	}
}
