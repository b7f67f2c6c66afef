package jalrotor;

import javax.swing.JTable;

/**
 * The table that a toolbar's actions work on.
 */
public class TableToolbarTarget
{
	private final JTable m_table;

	public TableToolbarTarget(JTable table)
	{
		m_table = table;
	}
}
