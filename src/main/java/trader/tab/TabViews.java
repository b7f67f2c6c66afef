package trader.tab;

import java.util.List;

/**
 * The tabs of a tab frame, in their order, as the frame holds them now.
 */
public class TabViews {
	private final List<TabContent> m_tabs;

	TabViews(List<TabContent> tabs) {
		m_tabs = tabs;
	}

	public TabContent itemAt(int index) {
		return m_tabs.get(index);
	}
}
