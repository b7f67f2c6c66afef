/*
 * Empties the owning DelayedQueryManager's cache whenever a time format reset notification
 * arrives, so previously cached query entries are dropped.
 */
package cybezo;

import obtator.jutils.TimeFormat;
import obtator.jutils.TimeFormatListener;

class ClearCacheListener implements TimeFormatListener {
    final DelayedQueryManager owner;

    ClearCacheListener(DelayedQueryManager owner) {
        this.owner = owner;
    }

    @Override
    public void onReset(TimeFormat format) {
        DelayedQueryManager.getCache(this.owner).clear();
    }
}
