/*
 * Fetches the properties of every partition in a tree, blocks the running thread until each fetch
 * has answered, then hands a registry built from the tree back up the owner chain.
 */
package feature.backtesting.data;

import feature.partitions.Partition;
import feature.partitions.PartitionContext;
import feature.partitions.PartitionTree;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import jutils.ErrorLog;

class PropertiesFetchTask implements Runnable {

	final List models;
	final PartitionTree request;
	final PartitionTreeCallback owner;

	PropertiesFetchTask(PartitionTreeCallback owner, List models, PartitionTree request) {
		super();
		this.owner = owner;
		this.models = models;
		this.request = request;
	}

	@Override
	public void run() {
		// With an empty list the count starts at zero, so await returns at once and the registry
		// is delivered straight away.
		CountDownLatch jobs = new CountDownLatch(models.size());		
		for(Partition model : (List<Partition>) models) {			
			PartitionContext.getInstance().fetchProperties(model, new PartitionFetchCallback(this, jobs));
		}
		try {
			// If the wait is interrupted, only an error is logged and no registry is delivered.
			jobs.await();
			owner.owner.owner.onRegistryLoaded(new AccountPartitionRegistry(request));
		} catch (InterruptedException e) {
			ErrorLog.err("BTT: Waiting for properties fetch interrupted" + e.getMessage());
		}
	}
}
