/*
 * Callback for ModelPartitionLoader's model changes. Unless the page is in NO_PARTITION mode, it
 * finds the row keyed by the request scope's key, updates it with the scope, request and contract
 * map, and repaints.
 */
package feature.partitions.ui;

import feature.partitions.PartitionChange;

import java.util.Map;

class PartitionRefreshAction implements Runnable {
	final Map contracts;
	final PartitionChange request;
	final ModelPartitionLoader loader;

	PartitionRefreshAction(ModelPartitionLoader loader, PartitionChange request, Map contracts) {
		this.loader = loader;
		this.request = request;
		this.contracts = contracts;
	}

	@Override
	public void run() {
		if (loader.page.getPartitionMode() == PortfolioPartitionPage$PartitionMode.NO_PARTITION) {
			return;
		}
		ExpandableRow root = PartitionPage.findRow(loader.page, request.getScope().getKey());
		// With no row for that key there is nothing to update, so the result is dropped without a
		// repaint.
		if (root == null) {
			return;
		}
		root.update(request.getScope(), request, contracts);
		loader.page.repaintRows();
	}
}
