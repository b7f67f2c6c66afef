package trader.tab;

import java.util.List;

import jclient.MarketDataContract;

import pelbetec.selection.SelectionRequest;

/**
 * Finds open tabs and the frames that hold them, and opens frames for new tabs.
 */
public class TabManager {
	private final TabPanels m_panels = new TabPanels();

	/** The open tab frames, for filters that look at each of them. */
	public TabPanels getPanels() {
		return m_panels;
	}

	/** Returns the first open tab whose content the filter accepts, or null. */
	public TabContent findContent(TabFilter filter) {
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			TabContent tab = frame.findTab(filter);
			if (tab != null) {
				return tab;
			}
		}
		return null;
	}

	/** Returns the open page tab that shows the content, or null. */
	public PageTab findTab(Object content) {
		TabContent tab = findContent(t -> t instanceof PageTab && (t == content || t.getContent() == content));
		return (PageTab) tab;
	}

	/** Returns the frame that holds the tab, or null. */
	public MultiTabFrame findFrame(TabContent tab) {
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			if (frame.containsTab(tab)) {
				return frame;
			}
		}
		return null;
	}

	/**
	 * Returns an open frame that holds tabs of the type, or opens a new one.
	 *
	 * @throws TabException when no frame can be shown, as in a headless run
	 */
	public MultiTabFrame getOrCreateFrame(Class<?> type, SelectionRequest request) throws TabException {
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			if (frame.containsTab(type)) {
				return frame;
			}
		}
		if (java.awt.GraphicsEnvironment.isHeadless()) {
			throw new TabException("No window can be opened for " + type.getSimpleName());
		}
		MultiTabFrame frame = new MultiTabFrame(type.getSimpleName());
		frame.setSelection(request);
		return frame;
	}

	/** Selects the tab in its frame and shows the frame; refresh also updates its title. */
	public void showTab(Tab tab, boolean refresh) {
		MultiTabFrame frame = findFrame(tab);
		if (frame == null) {
			return;
		}
		if (refresh) {
			frame.refreshTab(tab);
		}
		frame.activate(tab);
		frame.bringToFront();
	}

	/**
	 * Shows the open tab that takes the first of the contracts and returns it; null when no open
	 * tab takes it.
	 */
	public TabContent open(List<MarketDataContract> contracts, OpenMode mode) {
		if (contracts == null || contracts.isEmpty()) {
			return null;
		}
		MarketDataContract contract = contracts.get(0);
		TabContent tab = findContent(t -> t.acceptContract(contract));
		if (tab instanceof Tab) {
			showTab((Tab) tab, false);
		}
		return tab;
	}
}
