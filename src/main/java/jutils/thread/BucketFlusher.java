/*
 * On its timer tick, takes one bucket's timer and list out of the batcher's maps under the timers
 * monitor. It then passes the list to the consumer outside that lock.
 */
package jutils.thread;

import java.util.List;

class BucketFlusher implements Runnable {
	
	final BucketBatcher owner;
	final long key;

	BucketFlusher(BucketBatcher owner, long bucket) {
		this.owner = owner;
		this.key = bucket;
	}

	@Override
	public void run() {
		List all = null;
		synchronized(BucketBatcher.getTimers(owner)) {
			BucketBatcher.getTimers(owner).remove(key);
			all = (List) BucketBatcher.getBuckets(owner).remove(key);
		}
		// The list is null if destroy() already cleared the bucket; nothing is delivered then.
		if (all != null) {
			BucketBatcher.getConsumer(owner).accept(all);
		}
	}
}
