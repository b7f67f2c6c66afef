package feature.partitions.ui;

import feature.partitions.PartitionChange;

import java.util.Map;

/**
 * Runs after contract resolution. In NO_PARTITION mode it does nothing; otherwise it passes the
 * result to the handler and repaints.
 */
class PartitionModelRefresh implements Runnable {
	final Map map;
	final PartitionChange partition;
	final PartitionDataLoader this0;

	PartitionModelRefresh(PartitionDataLoader this1, PartitionChange partitionchange, Map map1) {
		this0 = this1;
		partition = partitionchange;
		map = map1;
	}

	@Override
	public void run() {
		if (this0.page.getPartitionMode() == PortfolioPartitionPage$PartitionMode.NO_PARTITION) {
			return;
		}
		this0.handler.onModel(this0.partition, partition, map);
		this0.page.repaintRows();
	}

}
