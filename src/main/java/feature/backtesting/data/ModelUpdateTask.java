/*
 * Rebuilds the model of a template's partition, saves it, then records dates and the creation rule
 * on the partition. doInBackground builds the model with buildTemplate and hands it to
 * owner.fetchModel with a ConfigBooleanCallback. syncModel then either requests a sync through
 * ModelUpdateDateCallback or goes straight to reportUpdate with the partition's stored next sync
 * date. reportUpdate writes the properties, and pushModel saves them. The model field is set in
 * doInBackground. runSync, reportDate, getModel and the other static helpers are how callbacks
 * continue or end the task.
 */
package feature.backtesting.data;

import feature.partitions.Partition;
import feature.partitions.PartitionContext;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jutils.async.AsyncTask;
import jutils.async.Task;

import trader.alert.data.DataException;
import trader.common.tag.Tag;

class ModelUpdateTask extends
		AsyncTask<Partition, String> implements Task {
	private BacktestingToolTemplate model;

	private final BacktestingToolTemplate template;

	private final Partition partition;

	final PartitionTemplateStore owner;

	public ModelUpdateTask(PartitionTemplateStore modelhelper,
			BacktestingToolTemplate investmentmodel) {
		super();
		owner = modelhelper;
		template = investmentmodel;
		partition = investmentmodel.getPartition();
	}

	@Override
	public void execute() {
		// execute, from Task, only starts the async run.
		start();
	}

	@Override
	protected void doInBackground() {
		ModelUpdateTask task = this;
		if (BacktestingToolTemplate.FLAG == 0) {
			if (task.partition == null) {
				reportError(Tag.NO_PARTITION.getText());
				return;
			}
			task = this;
		}
		try {
			// If building fails with a DataException, the task ends through fail and nothing is
			// saved.
			task.model = PartitionTemplateStore.buildTemplate(partition);
		} catch (DataException investmentdataexception) {
			fail(investmentdataexception);
			return;
		}
		saveModel();
	}

	private boolean hasPendingRemovals() {
		// removeAll reports whether it removed anything. So this is true when the differences
		// include at least one entry of IGNORED_PARAMETERS, not merely when some other parameter
		// differs.
		return model.getParameters().differences(template.getParameters())
				.removeAll(BacktestingScanConfig.IGNORED_PARAMETERS);
	}

	private void saveModel() {
		owner.fetchModel(model, new ConfigBooleanCallback(this));
	}

	private void syncModel() {
		int i = BacktestingToolTemplate.FLAG;
		if (i == 0) {
			if (hasPendingRemovals()) {
				progress(Tag.SYNCING.getText());
				// When a sync is requested, it is handed to ModelUpdateDateCallback and the method
				// returns, so reportUpdate is not called from here on that path.
				BacktestingToolDataManager.getInstance().requestSync(template,
						PartitionTemplateStore.buildRule(partition), new ModelUpdateDateCallback(this));
				if (i == 0)
					return;
			}
		}
		// Without a sync, the partition's own next sync date is written back unchanged, with a
		// fresh update date.
		reportUpdate(PartitionTemplateStore.nextSyncDate(partition));
	}

	private void reportUpdate(Date date) {
		progress(Tag.UPDATING_DATES.getText());
		// The properties are copied so the partition's map is changed only through
		// updatePartition.
		Map map = new HashMap(partition.getProperties());
		synchronized (PartitionTemplateStore.updateDateFormat()) {
			map.put("InvestmentModelUpdateDate",
					PartitionTemplateStore.updateDateFormat().format(new Date()));
		}
		synchronized (PartitionTemplateStore.syncDateFormat()) {
			map.put("InvestmentModelNextSyncDate",
					PartitionTemplateStore.syncDateFormat().format(date));
		}
		// The creation rule is rewritten on each update from the template the task was made with.
		map.put("InvestmentModelCreationRule",
				BacktestingToolTemplate.creationRuleOf(template));
		pushModel(map);
	}

	private void pushModel(Map<String, String> map) {
		progress(Tag.SAVING_PARTITION.getText());
		PartitionContext.getInstance().updatePartition(partition, map,
				new BenchmarkUpdateListener(this));
	}

	static void runSync(ModelUpdateTask modelupdatetask) {
		modelupdatetask.syncModel();
	}

	static BacktestingToolTemplate getModel(ModelUpdateTask modelupdatetask) {
		return modelupdatetask.model;
	}

	static void failWith(ModelUpdateTask modelupdatetask, Throwable throwable) {
		modelupdatetask.fail(throwable);
	}

	static void notifyMessage(ModelUpdateTask modelupdatetask, String s) {
		modelupdatetask.reportError(s);
	}

	static void reportDate(ModelUpdateTask modelupdatetask, Date date) {
		modelupdatetask.reportUpdate(date);
	}

	static void onFailure(ModelUpdateTask modelupdatetask, Throwable throwable) {
		modelupdatetask.fail(throwable);
	}

	static BacktestingToolTemplate getTemplate(ModelUpdateTask modelupdatetask) {
		return modelupdatetask.template;
	}

	static void notifyObject(ModelUpdateTask modelupdatetask, Object obj) {
		modelupdatetask.complete(obj);
	}

	static void notifyText(ModelUpdateTask modelupdatetask, String s) {
		modelupdatetask.reportError(s);
	}
}
