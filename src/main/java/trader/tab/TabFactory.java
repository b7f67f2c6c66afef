package trader.tab;

import jclient.AppContext;

import trader.common.factory.ToolWindow;

/**
 * Finds the content of the open tabs of an application.
 */
public class TabFactory implements ToolWindow {
	/**
	 * @param app the application whose windows are searched
	 */
	public TabFactory(AppContext app) {
	}

	/**
	 * The tabbed window that holds the tab: the open one that does, else a new one that holds it,
	 * made displayable so that later calls find it.
	 */
	public MultiTabFrame createFrame(TabContent tab) {
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			if (frame.containsTab(tab)) {
				return frame;
			}
		}
		MultiTabFrame frame = new MultiTabFrame(tab.getTabTitle());
		frame.addTab(tab, MultiTabFrame.DEFAULT);
		frame.pack();
		return frame;
	}

	public TabContent findTab(TabFilter filter) {
		return getTabContent(filter);
	}

	/** Returns the first open tab whose content the filter accepts, or null. */
	public TabContent getTabContent(TabFilter filter) {
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			TabContent tab = frame.findTab(filter);
			if (tab != null) {
				return tab;
			}
		}
		return null;
	}
}
