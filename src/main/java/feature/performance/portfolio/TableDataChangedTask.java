package feature.performance.portfolio;

import jtable.basic.ClientTableModel;

/**
 * Tells the table that all of its data changed, on the UI thread.
 */
final class TableDataChangedTask implements Runnable
{
	final ClientTableModel tableModel;

	TableDataChangedTask(ClientTableModel tableModel)
	{
		this.tableModel = tableModel;
	}

	@Override
	public void run()
	{
		tableModel.fireTableDataChanged();
	}
}
