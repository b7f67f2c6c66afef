package trader.workspace;

import java.util.Iterator;

import feature.desktop.sidecar.SidecarOwner;

import jclient.AppContext;

import belvalio.Settings;
import belvalio.WindowConfiguration;
import belvalio.WindowsSettings;

import trader.common.tag.Tag;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import trader.tab.TabContext;
import trader.tab.TabFactory;

/**
 * A workspace: the settings of its windows and the tab frames it shows.
 */
public class Workspace {
	private WindowsSettings m_windows;
	private Settings m_settings;
	private final ToolbarManager m_toolbarManager = new ToolbarManager();
	private final HotkeyManager m_hotkeyManager = new HotkeyManager();

	/** How the toolbars of the workspace show their buttons. */
	public ToolbarManager getToolbarManager() {
		return m_toolbarManager;
	}

	/** The hotkeys that the toolbars of the workspace offer. */
	public HotkeyManager getHotkeyManager() {
		return m_hotkeyManager;
	}

	/** The settings of the workspace's windows, or null before a workspace is loaded. */
	public WindowsSettings getWindowsSettings() {
		return m_windows;
	}

	public void setWindowsSettings(WindowsSettings windows) {
		m_windows = windows;
	}

	/** The desktop, which loads a layout again and hands it to a visitor. */
	public jclient.Desktop getLayoutLoader() {
		return jclient.AppContext.getInstance().getLayoutLoader();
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

	/** The configuration of the window with the name, in the slot when one is given; or null. */
	public WindowConfiguration getWindowConfiguration(String name, String slotName) {
		if (m_windows == null || name == null) {
			return null;
		}
		for (Iterator<WindowConfiguration> it = m_windows.windowIterator(); it.hasNext();) {
			WindowConfiguration config = it.next();
			if (name.equals(config.getName()) && (slotName == null
					|| (config.getSlot() != null && slotName.equals(config.getSlot().getName())))) {
				return config;
			}
		}
		return null;
	}

	/** The title of the window with the name: its stored title, else the name as display text. */
	public String getTitle(String name) {
		WindowConfiguration config = getWindowConfiguration(name, null);
		return config != null && config.getTitle() != null ? config.getTitle() : Tag.toDisplayText(name);
	}

	/** Redraws the tabs of all open frames. */
	public void refresh() {
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			frame.refresh();
		}
	}

	/** The selected tab of the active frame when it is a tab context, else null. */
	public TabContext getTabContext() {
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			if (frame.isActive() && frame.getSelectedTab() instanceof TabContext) {
				return (TabContext) frame.getSelectedTab();
			}
		}
		return null;
	}

	/** The owner of the workspace's sidecar windows: the main window, beside which they open. */
	public SidecarOwner getSidecar() {
		return new SidecarOwner(AppContext.getMainFrame());
	}

	/** Finds tabs in all open frames. */
	public TabFactory getTabSearch() {
		return AppContext.getInstance().getApplicationFactory().getTabs();
	}

	/** The main window of the workspace's session. */
	/** The main window, whose frame the desktop is shown in. */
	public jclient.MainFrame getDesktop() {
		return AppContext.getMainFrame();
	}

	public jclient.MainFrame getMainFrame() {
		return AppContext.getMainFrame();
	}
}
