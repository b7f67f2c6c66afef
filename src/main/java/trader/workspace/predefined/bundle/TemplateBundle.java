package trader.workspace.predefined.bundle;

import feature.mainwin.MainWinType;

import belvalio.WindowsSettings;

import trader.common.ActionKey;
import trader.common.IconKey;
import trader.common.tag.ActionTag;

/**
 * A workspace template: the windows it opens, the kind of main window, its title, icon and the
 * address it is loaded from.
 */
public class TemplateBundle {
	private final String m_name;
	private final String m_title;
	private final String m_url;
	private final String m_iconKey;
	private final MainWinType m_mainWinType;
	private final WindowsSettings m_windows;

	public TemplateBundle(String name, String title, String url, String iconKey, MainWinType mainWinType,
			WindowsSettings windows) {
		m_name = name;
		m_title = title;
		m_url = url;
		m_iconKey = iconKey;
		m_mainWinType = mainWinType;
		m_windows = windows;
	}

	public String getName() {
		return m_name;
	}

	public String getTitle() {
		return m_title;
	}

	/** The title as a label keyed by the template's name. */
	public ActionTag getLabel() {
		return new ActionTag(m_name, m_title);
	}

	public String getUrl() {
		return m_url;
	}

	/** The key of the template's icon, null when it has none. */
	public IconKey getIconKey() {
		return m_iconKey == null ? null : new ActionKey(m_iconKey);
	}

	public MainWinType getMainWinType() {
		return m_mainWinType;
	}

	public MainWinType getWindowType() {
		return m_mainWinType;
	}

	public WindowsSettings getWindowsSettings() {
		return m_windows;
	}

	public WindowsSettings getSettings() {
		return m_windows;
	}
}
