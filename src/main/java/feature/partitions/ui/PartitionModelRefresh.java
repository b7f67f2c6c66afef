/*
 * Callback for a resolved model change from PartitionDataLoader. It passes the loader's partition,
 * the change and the contract map to onModel and then repaints, but drops the result if the page
 * is in NO_PARTITION mode when it runs.
 */
package feature.partitions.ui;

import feature.partitions.PartitionChange;

import java.util.Map;

class PartitionModelRefresh implements Runnable {
	final Map map;
	final PartitionChange partition;
	final PartitionDataLoader loader;

	PartitionModelRefresh(PartitionDataLoader loader, PartitionChange partitionchange, Map map) {
		this.loader = loader;
		partition = partitionchange;
		this.map = map;
	}

	@Override
	public void run() {
		if (loader.page.getPartitionMode() == PortfolioPartitionPage$PartitionMode.NO_PARTITION) {
			return;
		}
		loader.handler.onModel(loader.partition, partition, map);
		loader.page.repaintRows();
	}

}
