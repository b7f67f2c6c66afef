/*
 * Runnable that triggers the static page mode refresh, for callers that need a task rather than a
 * direct call.
 */
package feature.selector;

import jclient.page.PageMode;

class RefreshTask implements Runnable {
    final ProhibitFeatureListener owner;

    RefreshTask(ProhibitFeatureListener aFeatureListener) {
        owner = aFeatureListener;
    }

    @Override
    public void run() {
        PageMode.refresh();
    }
}
