/*
 * Logs each partition tree it receives through its string form, then applies it to the page with
 * PartitionPage.applyTree.
 */
package feature.partitions.ui;

import feature.partitions.PartitionTree;

import jutils.ErrorLog;
import jutils.ValueCallback;

class PartitionTreeListener implements ValueCallback<PartitionTree> {

	final PartitionPage page;

	PartitionTreeListener(PartitionPage page) {
		this.page = page;
	}

	@Override
	public void accept(PartitionTree arg) {
		ErrorLog.log("PartitionPageTree: " + arg);
		PartitionPage.applyTree(page, arg);
	}
}
