/*
 * Defers a PartitionLists update of the given list until the task is run.
 */
package feature.partitions;

import java.util.List;

final class ListUpdateTask implements Runnable {

	private final List items;

	ListUpdateTask(List items) {
		this.items = items;
	}

	@Override
	public void run() {
		PartitionLists.update(items);
	}
}
