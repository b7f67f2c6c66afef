package belvalio;

import veldaren.plaf.blade.BladeConfiguration;

/**
 * The selected tab of a tabbed pane, -1 when none is selected, and how far its tab strip was
 * scrolled: the first tab shown and the offset in pixels.
 */
public class TabPaneConfiguration extends ExtendedConfiguration implements BladeConfiguration
{
	private static final long serialVersionUID = 1L;

	private int m_selectedIndex = -1;
	private int m_scrollOffset;
	private int m_firstVisibleIndex;

	@Override
	public int getSelectedIndex()
	{
		return m_selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex)
	{
		m_selectedIndex = selectedIndex;
	}

	public void setScrollOffset(int scrollOffset)
	{
		m_scrollOffset = scrollOffset;
	}

	public void setFirstVisibleIndex(int firstVisibleIndex)
	{
		m_firstVisibleIndex = firstVisibleIndex;
	}
}
