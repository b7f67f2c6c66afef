/*
 * Swaps the panel's tree to a single placeholder node and turns on the loading overlay; the panel
 * queues this on the Swing event thread before populating.
 */
package feature.diagnostics;

import javax.swing.tree.DefaultTreeModel;

/** Shows a placeholder tree and the loading overlay. */
class LoadingTreeTask implements Runnable{

	/** Panel. */
	final TreeTablePanel panel;

	LoadingTreeTask(final TreeTablePanel panel) {
		this.panel = panel;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void run() {
		TreeTableNode rootNode = new TreeTableNode(panel, null,
				"Loading...");
		TreeTablePanel.getTree(panel).setModel(new DefaultTreeModel(rootNode));
		TreeTablePanel.setLoading(panel, true);
	}

}
