/*
 * Event-thread task that hides the loading overlay and installs a fresh model over the fully
 * populated root, replacing the placeholder tree.
 */
package feature.diagnostics;

import javax.swing.tree.DefaultTreeModel;

/** Hides the loading overlay and shows the loaded tree. */
class SetTreeModelTask implements Runnable{

	final TreeTableNode root;

	final TreeTablePanel panel;
	
	SetTreeModelTask(final TreeTablePanel panel, final TreeTableNode root){
		this.panel = panel;
		this.root = root;
	}
	@Override
	public void run() {
		TreeTablePanel.setLoading(panel, false);
		TreeTablePanel.getTree(panel).setModel(new DefaultTreeModel(root));
	}
}
