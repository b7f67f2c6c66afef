package trader.configuration.data;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.AppContext;

import belvalio.IContentProvider;
import belvalio.Settings;

import trader.common.tag.ActionTag;

/**
 * A page of the configuration dialog, shown under its title.
 */
public class ConfigPage {
	/** The page of the option selector's settings. */
	public static final ConfigPage OPTION_SELECTOR = new ConfigPage(new ActionTag("OPTION_SELECTOR"));

	private final ActionTag m_title;
	private final Settings m_settings;

	/**
	 * @param app the application the settings belong to
	 * @param settings the settings that the page edits
	 */
	public ConfigPage(AppContext app, Settings settings, ActionTag title) {
		m_title = title;
		m_settings = settings;
	}

	protected ConfigPage(ActionTag title) {
		this(null, null, title);
	}

	public ActionTag getTitle() {
		return m_title;
	}

	/** The settings the page edits, or null for a page that edits its own data. */
	public Settings getSettings() {
		return m_settings;
	}

	/** Builds the component that the dialog shows for the page. */
	public JComponent createContent(IContentProvider provider) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JLabel(m_title.getText()), BorderLayout.NORTH);
		return panel;
	}
}
