package feature.performance.portfolio;

import feature.selector.TristateCheckBox;

/**
 * How much of a row is selected: all of it, none of it, or some of its sub rows.
 */
public enum RowSelection
{
	SELECTED(TristateCheckBox.State.SELECTED),
	NOT_SELECTED(TristateCheckBox.State.NOT_SELECTED),
	PARTIAL(TristateCheckBox.State.PARTIAL);

	private final TristateCheckBox.State m_state;

	RowSelection(TristateCheckBox.State state)
	{
		m_state = state;
	}

	/** The state of the row's checkbox. */
	public TristateCheckBox.State state()
	{
		return m_state;
	}
}
