/*
 * Deferred task that, when performed, refreshes a SupportTree's layout through its UI's
 * refreshLayout.
 */
package feature.diagnostics;

import jclient.DeferredTask;

class TreeRefreshTask extends DeferredTask {
    final SupportTree tree;

    TreeRefreshTask(SupportTree tree) {
        this.tree = tree;
    }

    @Override
    protected void perform() {
        tree.getUI().refreshLayout();
    }
}
