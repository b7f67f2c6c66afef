package belvalio;

/**
 * The selected tab of a tabbed pane; -1 when none is selected.
 */
public class TabPaneConfiguration extends ExtendedConfiguration
{
	private static final long serialVersionUID = 1L;

	private int m_selectedIndex = -1;

	public int getSelectedIndex()
	{
		return m_selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex)
	{
		m_selectedIndex = selectedIndex;
	}
}
