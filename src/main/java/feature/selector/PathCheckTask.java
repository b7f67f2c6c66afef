/*
 * Opens the path registered for the configuration sub-node, refreshes the path tree root and saves
 * the settings. If no path is found, it logs an error instead. With the wait flag set, it returns
 * without acting unless the host has at least one selection and reports that a path check is
 * needed.
 */
package feature.selector;

import jutils.ErrorLog;

class PathCheckTask implements Runnable {
    final boolean checkCount;

    final FeatureSelector host;

    PathCheckTask(FeatureSelector host, boolean aWaitForFirst) {
        this.host = host;
        checkCount = aWaitForFirst;
    }

    @Override
    public void run() {
        if (checkCount) {
            int firstWatchlist = host.getSelection().getCount();
            // A count of zero or less means nothing is selected yet, so the check is skipped.
            if (firstWatchlist <= 0) {
                return;
            }
            if (!FeatureSelector.isPathCheckNeeded(host)) {
                return;
            }
        }
        String expectedPath = host.getContext().getPathManager().getPath(feature.configure.plugins.generic.ConfigNodeNames.SUB_NODE_NAME);
        if (ErrorLog.isNotEmpty(expectedPath)) {
            host.getContext().getPathManager().open(expectedPath, host.getContext().getOwner(), true);
            host.getContext().getPathManager().getRoot().refresh();
            host.getContext().getSettings().save();
        } else {
            ErrorLog.error("Can't find path for " + feature.configure.plugins.generic.ConfigNodeNames.SUB_NODE_NAME + " sub-node");
        }
    }

}
