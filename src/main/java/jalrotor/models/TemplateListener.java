/*
 * Listens for backtesting tool template changes; ModelManager keeps one in its templateListener
 * field and removes it from the settings holder in detach.
 */
package jalrotor.models;

import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;
import feature.partitions.Partition;
import feature.backtesting.data.BacktestingToolTemplate;

import jutils.ErrorLog;

class TemplateListener implements DatabaseListener<BacktestingToolTemplate>
{

	/**
	 * The manager that owns this listener; the notifier, which receives this listener, can reach
	 * the manager through this field.
	 */
	final ModelManager owner;

	TemplateListener(ModelManager modelManager)
	{
		super();
		owner = modelManager;
	}

	@Override
	public void onChange(DatabaseChangeEvent<BacktestingToolTemplate> event)
	{
		final Partition partition = event.getValue().getPartition();

		// Changes whose template has no partition are ignored. Others go to TemplateChangeNotifier
		// through ErrorLog.runOnEdt.
		if (partition != null)
		{
			ErrorLog.runOnEdt(new TemplateChangeNotifier(this, partition));
		}
	}
}
