/*
 * Wraps a partition update as a Runnable so it can be queued; when run, it passes the owner,
 * callback and visitor to PartitionTask.runUpdate.
 */
package feature.partitions;

import jutils.thread.TaskCallback;

class PortfolioUpdateTask implements Runnable {

	final PartitionTask owner;
	final TaskCallback callback;
	final PartitionVisitor listener;

	PortfolioUpdateTask(PartitionTask owner_, TaskCallback callback_, PartitionVisitor listener_) {
		owner = owner_;
		callback = callback_;
		listener = listener_;
	}

	@Override
	public void run() {
		PartitionTask.runUpdate(owner, callback, listener);
	}
}
