package feature.partitions.ui;

import feature.partitions.PartitionChange;

import java.util.Map;

class PartitionRefreshAction implements Runnable {
	final Map contracts;
	final PartitionChange request;
	final ModelPartitionLoader this0;

	PartitionRefreshAction(ModelPartitionLoader loader, PartitionChange request2, Map contracts2) {
		this0 = loader;
		request = request2;
		contracts = contracts2;
	}

	@Override
	public void run() {
		if (this0.page.getPartitionMode() == PortfolioPartitionPage$PartitionMode.NO_PARTITION) {
			return;
		}
		// Only the expandable row matching the request's scope key is updated. If none exists,
		// nothing is updated or repainted.
		ExpandableRow root = PartitionPage.findRow(this0.page, request.getScope().getKey());
		if (root == null) {
			return;
		}
		root.update(request.getScope(), request, contracts);
		this0.page.repaintRows();
	}
}
