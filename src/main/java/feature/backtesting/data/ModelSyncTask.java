/*
 * Syncs a template's partition in the background, then writes new sync dates into the partition's
 * properties. When FLAG is 0 and there is no partition, doInBackground reports an error; otherwise
 * it asks the data manager for a sync stamped with the current time. The static helpers are the
 * entry points the callbacks use. runSync builds and saves the date properties, onSuccess and
 * onFailure end the task, and onMessage reports a text as an error.
 */
package feature.backtesting.data;

import feature.partitions.Partition;
import feature.partitions.PartitionContext;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jutils.async.AsyncTask;

import trader.common.tag.Tag;

class ModelSyncTask extends AsyncTask<Boolean, String> {
	private final BacktestingToolTemplate template;

	private final Partition partition;

	final PartitionTemplateStore owner;

	public ModelSyncTask(PartitionTemplateStore modelhelper,
			BacktestingToolTemplate investmentmodel) {
		super();
		owner = modelhelper;
		template = investmentmodel;
		// The partition is read once, here, so the task works on the partition the template held
		// when the task was made.
		partition = investmentmodel.getPartition();
	}

	@Override
	protected void doInBackground() {
		if (BacktestingToolTemplate.FLAG == 0 && partition == null)
			reportError(Tag.NO_PARTITION.getText());
		else
			requestSync();
	}

	private void requestSync() {
		progress(Tag.SYNCING.getText());
		Date date = new Date();
		BacktestingToolDataManager.getInstance().requestSync(template, date,
				new ModelSyncDateCallback(this, date));
	}

	/**
	 * date becomes the next sync date and lastSyncDate the last sync date; the update date is stamped
	 * with the current time.
	 */
	private void buildSyncParams(Date date, Date lastSyncDate) {
		progress(Tag.UPDATING_DATES.getText());
		Map map = partition.getProperties();
		String s;
		// Each call on a shared format object is made while holding that object's lock, so other
		// tasks that also lock it cannot use it at the same time.
		synchronized(PartitionTemplateStore.syncDateFormat()) {
			s = PartitionTemplateStore.syncDateFormat().format(date);
		}
		// The properties are copied so the partition's own map changes only through
		// updatePartition. Every existing key is carried over, and the three date keys are
		// overwritten.
		Map syncParams = new HashMap(map);
		syncParams.put("InvestmentModelNextSyncDate", s);
		synchronized (PartitionTemplateStore.syncDateFormat()) {
			syncParams.put("InvestmentModelLastSyncDate",
					PartitionTemplateStore.syncDateFormat().format(lastSyncDate));
		}
		synchronized (PartitionTemplateStore.updateDateFormat()) {
			syncParams.put("InvestmentModelUpdateDate",
					PartitionTemplateStore.updateDateFormat().format(new Date()));
		}
		pushModel(syncParams);
	}

	private void pushModel(Map<String, String> map) {
		progress(Tag.SAVING_PARTITION.getText());
		// PartitionResultHandler receives the outcome of the update.
		PartitionContext.getInstance().updatePartition(partition, map,
				new PartitionResultHandler(this));
	}

	static void runSync(ModelSyncTask modelsynctask, Date date,
			Date lastSyncDate) {
		modelsynctask.buildSyncParams(date, lastSyncDate);
	}

	static void onFailure(ModelSyncTask modelsynctask,
			Throwable throwable) {
		modelsynctask.fail(throwable);
	}

	static void onSuccess(ModelSyncTask modelsynctask, Object obj) {
		modelsynctask.complete(obj);
	}

	static BacktestingToolTemplate getTemplate(ModelSyncTask modelsynctask) {
		return modelsynctask.template;
	}

	static void onMessage(ModelSyncTask modelsynctask, String s) {
		modelsynctask.reportError(s);
	}
}
