/*
 * Counts down a latch shared by PropertiesFetchTask once for each partition whose properties fetch
 * has answered.
 */
package feature.backtesting.data;

import feature.partitions.Partition;

import java.util.concurrent.CountDownLatch;

import jutils.Receiver;

class PartitionFetchCallback implements Receiver<Partition> {

	final CountDownLatch latch;
	final PropertiesFetchTask owner;

	PartitionFetchCallback(PropertiesFetchTask owner, CountDownLatch latch) {
		super();
		this.owner = owner;
		this.latch = latch;
	}

	@Override
	public void accept(Partition t) {
		// Only the answer counts; the partition itself is not read.
		latch.countDown();
	}
}
