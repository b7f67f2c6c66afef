/*
 * When run, clears the owning DelayedQueryManager's cache, logs the reset, and then asks each
 * registered market data listener to resend its query.
 */
package cybezo;

import feature.mdbuttons.MarketDataListener;


import jutils.ErrorLog;

class ConfigResetTask implements Runnable {
    final DelayedQueryManager owner;

    ConfigResetTask(DelayedQueryManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        boolean bypass = IndicativeContractCache.bypass;
        DelayedQueryManager.getCache(this.owner).clear();
        ErrorLog.info("Resed Delayed HMDS queries on config 'reset'");
        for (MarketDataListener listener : DelayedQueryManager.getListeners(this.owner)) {
            listener.resend();
            // With IndicativeContractCache.bypass set, the loop stops after the first listener.
            if (bypass) {
                break;
            }
        }

    }
}
