package jalrotor.models;

import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.TemplateRepository;
import feature.common.db.DatabaseChangeEvent;
import feature.common.db.UpdateListener;

/**
 * Waits for the first change of the template store, then gives the manager the store's
 * partitions and hands the further template changes to the manager's template listener.
 */
class DataStoreLoader implements UpdateListener<BacktestingToolTemplate>
{
	final ModelManager owner;

	DataStoreLoader(ModelManager owner)
	{
		this.owner = owner;
	}

	@Override
	public void onChange(DatabaseChangeEvent<BacktestingToolTemplate> event)
	{
		TemplateRepository templates = BacktestingToolDataManager.getInstance().getSettingsHolder();
		templates.removeListener(this);
		if (ModelManager.dataStoreOf(owner) == null)
		{
			ModelManager.setDataStore(owner, templates.getPartitionRegistry());
			templates.addListener(ModelManager.templateListenerOf(owner));
		}
	}
}
