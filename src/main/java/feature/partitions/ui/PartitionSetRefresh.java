package feature.partitions.ui;

import feature.partitions.PartitionContents;

import java.util.Map;

/**
 * Counterpart of PartitionModelRefresh for partition reports. It is skipped in NO_PARTITION mode
 * and repaints only after the handler runs.
 */
class PartitionSetRefresh implements Runnable {
	final PartitionContents position;
	final Map map;
	final PartitionDataLoader this0;

	PartitionSetRefresh(PartitionDataLoader this1, PartitionContents output, Map map1) {
		this0 = this1;
		position = output;
		map = map1;
	}

	@Override
	public void run() {
		if (this0.page.getPartitionMode() == PortfolioPartitionPage$PartitionMode.NO_PARTITION) {
			return;
		}
		this0.handler.onPartitions(this0.partition, position, map);
		this0.page.repaintRows();
	}
}
