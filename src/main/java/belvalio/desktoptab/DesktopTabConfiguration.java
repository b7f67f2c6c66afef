package belvalio.desktoptab;

import java.io.Serializable;
import java.util.Collection;

import belvalio.TabPaneConfiguration;
import belvalio.WindowConfiguration;
import belvalio.WindowsSettings;
import feature.desktop.DesktopConfiguration;

/**
 * A desktop tab as saved: the desktop it shows, its windows, the layout and the selected pane.
 */
public class DesktopTabConfiguration implements Serializable
{
	private static final long serialVersionUID = 1L;

	private DesktopConfiguration m_desktopConfiguration;
	private WindowsSettings m_windowsSettings = new WindowsSettings();
	private TabPaneConfiguration m_paneSettings;
	private String m_layout;

	public DesktopTabConfiguration(DesktopConfiguration desktopConfiguration)
	{
		m_desktopConfiguration = desktopConfiguration;
	}

	public DesktopConfiguration getDesktopConfiguration()
	{
		return m_desktopConfiguration;
	}

	public String getTitle()
	{
		return m_desktopConfiguration == null ? null : m_desktopConfiguration.getTitle();
	}

	public WindowsSettings getWindowsSettings()
	{
		return m_windowsSettings;
	}

	public void setWindowsSettings(WindowsSettings windowsSettings)
	{
		m_windowsSettings = windowsSettings;
	}

	public void setSettings(WindowsSettings windowsSettings)
	{
		setWindowsSettings(windowsSettings);
	}

	/** Keeps only the given windows. */
	public void setWindows(Collection<WindowConfiguration> windows)
	{
		m_windowsSettings = new WindowsSettings();
		for (WindowConfiguration window : windows)
			m_windowsSettings.add(window);
	}

	public TabPaneConfiguration getPaneSettings()
	{
		return m_paneSettings;
	}

	public void setPaneSettings(TabPaneConfiguration paneSettings)
	{
		m_paneSettings = paneSettings;
	}

	public String getLayout()
	{
		return m_layout;
	}

	public void setLayout(String layout)
	{
		m_layout = layout;
	}
}
