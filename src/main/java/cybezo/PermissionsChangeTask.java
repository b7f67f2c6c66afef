/*
 * When run, logs the permissions change and notifies each market data listener registered with the
 * owning DelayedQueryManager. Unlike the config reset, it does not clear the cache.
 */
package cybezo;

import feature.mdbuttons.MarketDataListener;


import jutils.ErrorLog;

class PermissionsChangeTask implements Runnable {
    final DelayedQueryManager owner;

    PermissionsChangeTask(DelayedQueryManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        boolean bypass = IndicativeContractCache.bypass;
        ErrorLog.info("Resend HMDS queries on permissions change");
        for (MarketDataListener listener : DelayedQueryManager.getListeners(this.owner)) {
            listener.onPermissionsChanged();
            // With IndicativeContractCache.bypass set, only the first listener is notified.
            if (bypass) {
                break;
            }
        }

    }
}
