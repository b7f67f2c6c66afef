/*
 * Forwards each partition callback to a wrapped PartitionManager and then schedules a refresh
 * through ErrorLog.runLater. Listeners built with the same counter and pending list share a tally:
 * each onModel call bumps the counter, and only once it reaches the list's size is a RefreshTask
 * queued, whereas every onPartitions call queues a deferred page refresh.
 */
package feature.partitions.ui;

import feature.partitions.PartitionManager;
import feature.partitions.Partition;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionContents;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.MarketDataContract;

import jutils.ErrorLog;

class CountingPartitionListener implements PartitionHandler {
	final PartitionManager delegate;
	final AtomicInteger remaining;
	final List pending;
	final PartitionPage owner;

	CountingPartitionListener(PartitionPage owner, PartitionManager delegate, AtomicInteger remaining, List pending) {
		this.owner = owner;
		this.delegate = delegate;
		this.remaining = remaining;
		this.pending = pending;
	}

	@Override
	public void onModel(Partition p, PartitionChange pp, Map<Integer,MarketDataContract> idMap) {
		delegate.onModel(p, pp, idMap);
		// With three pending entries, the third onModel call across all sharing listeners triggers
		// the refresh, and because the test is >= every later call triggers it again.
		if (remaining.incrementAndGet() >= pending.size()) {
			ErrorLog.runLater(new RefreshTask(this));
		}
	}

	@Override
	public void onPartitions(Partition p, PartitionContents pp, Map<Integer,MarketDataContract> idMap) {
		delegate.onPartitions(p, pp, idMap);
		ErrorLog.runLater(new PartitionRefreshTask(new DeferredRefresh(owner)));
	}
	
}
