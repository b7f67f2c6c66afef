package feature.partitions.ui;

/**
 * A refresh of a partition page that runs later, once the updates that called for it are in.
 */
class DeferredRefresh {
	final PartitionPage page;

	DeferredRefresh(PartitionPage page) {
		this.page = page;
	}
}
