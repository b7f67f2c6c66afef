/*
 * Callback for resolved partition contents from PartitionDataLoader. It passes the loader's
 * partition, the contents and the contract map to onPartitions and repaints, unless the page is in
 * NO_PARTITION mode when it runs.
 */
package feature.partitions.ui;

import feature.partitions.PartitionContents;

import java.util.Map;

class PartitionSetRefresh implements Runnable {
	final PartitionContents position;
	final Map map;
	final PartitionDataLoader loader;

	PartitionSetRefresh(PartitionDataLoader loader, PartitionContents output, Map map) {
		this.loader = loader;
		position = output;
		this.map = map;
	}

	@Override
	public void run() {
		if (loader.page.getPartitionMode() == PortfolioPartitionPage$PartitionMode.NO_PARTITION) {
			return;
		}
		loader.handler.onPartitions(loader.partition, position, map);
		loader.page.repaintRows();
	}
}
