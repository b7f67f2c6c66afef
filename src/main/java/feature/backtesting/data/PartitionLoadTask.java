/*
 * Loads the account partition registry asynchronously. With partitions switched off it answers at
 * once with a single default-account partition that has no children; otherwise it schedules a
 * PartitionTreeLoader, and the registry comes back through onRegistryLoaded. destroy cancels both
 * the loader and any pending properties scheduler stored by setPropertiesTask.
 */
package feature.backtesting.data;

import feature.partitions.Partition;
import feature.partitions.PartitionTree;

import jalrotor.def.AccountSpec;

import java.util.Collections;

import jutils.async.AsyncRequest;

import obtator.jutils.thread.Scheduler;

class PartitionLoadTask extends AsyncRequest<AccountPartitionRegistry> {

	private Scheduler loader;
	private obtator.jutils.thread.Scheduler pendingThread;
	final PartitionTemplateStore owner;

	PartitionLoadTask(PartitionTemplateStore owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected void execute() {
		if(!PartitionTemplateStore.getAppContext().getSettings().isPartitionsEnabled()) {
		    setResult(new AccountPartitionRegistry(
		            new PartitionTree(
		                    new Partition(AccountSpec.DEFAULT), Collections.<Partition>emptyList())));
			return;
		}
		// Scheduled with zero delay, so loading runs off the calling thread.
		loader = jutils.thread.ThreadUtils.schedule(0, new PartitionTreeLoader(this));
	}

	void onRegistryLoaded(AccountPartitionRegistry registry) {
		setResult(registry);
	}

	static void setPropertiesTask(PartitionLoadTask task, Scheduler scheduler) {
		task.pendingThread = scheduler;
	}

	@Override
	public void destroy() {
		// Either scheduler may be missing, depending on how far loading got.
		if(loader != null) loader.cancel();
		if(pendingThread == null) return;
		pendingThread.cancel();
	}
}
