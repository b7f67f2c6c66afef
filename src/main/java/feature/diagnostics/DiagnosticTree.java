package feature.diagnostics;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * The tree of a tree table panel.
 */
@SuppressWarnings({"serial", "rawtypes"})
class DiagnosticTree extends SupportTree {

    /** Panel. */
    final TreeTablePanel panel;
    /** Collects the refreshes asked for until the event thread runs one. */
    private final TreeRefreshTask refreshTask = new TreeRefreshTask(this);

    /**
     * @param panel panel.
     * @param model the tree to start with; null starts empty.
     */
    DiagnosticTree(final TreeTablePanel panel, final TreeModel model) {
        super(model != null ? model : new DefaultTreeModel(null));
        this.panel = panel;
    }

    /** Measures every row again, once, after the current events. */
    void refresh() {
        refreshTask.schedule();
    }
}
