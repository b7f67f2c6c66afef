package trader.workspace;

import belvalio.Settings;
import belvalio.WindowsSettings;

import trader.tab.MultiTabFrame;
import trader.tab.TabContent;

/**
 * A workspace: the settings of its windows and the tab frames it shows.
 */
public class Workspace {
	private WindowsSettings m_windows;
	private Settings m_settings;

	/** The settings of the workspace's windows, or null before a workspace is loaded. */
	public WindowsSettings getWindowsSettings() {
		return m_windows;
	}

	public void setWindowsSettings(WindowsSettings windows) {
		m_windows = windows;
	}

	public Settings getSettings() {
		return m_settings;
	}

	public void setSettings(Settings settings) {
		m_settings = settings;
	}

	/** The open frame that holds the tab, or null. */
	public MultiTabFrame getFrameFor(TabContent tab) {
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			if (frame.containsTab(tab)) {
				return frame;
			}
		}
		return null;
	}
}
