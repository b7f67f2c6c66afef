/*
 * Once exchange combo rules are ready, logs them, sets their allow-orders and market-rule values
 * to empty strings, and logs them again prefixed with "cleared: ".
 */
package pelbetec.privatehk;

import feature.combo.ConfigCallback;
import jfix.ExchangeComboRules;

class ClearComboCallback  implements ConfigCallback
{
     final  SimulationMgr.ClearComboRules owner;

     ClearComboCallback(SimulationMgr.ClearComboRules owner) {
        this.owner = owner;
    }

    @Override
    public void onConfigReady(ExchangeComboRules rules) {
        // Logged before the two setters run, so the log holds both the before and after states.
        this.owner.log().write(rules.toString());
        rules.setAllowOrders("");
        rules.setMarketRule("");
        this.owner.log().write("cleared: " + rules.toString());
    }
}
