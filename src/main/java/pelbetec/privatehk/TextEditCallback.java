/*
 * When exchange combo rules are ready, logs them, sets their allow-orders and market-rule values
 * to the strings given at construction, and logs the result prefixed with "edited: ".
 */
package pelbetec.privatehk;

import feature.combo.ConfigCallback;
import jfix.ExchangeComboRules;

class TextEditCallback  implements ConfigCallback
{
    final String toAllowOrders;
    final String toMarketRule;
    final  SimulationMgr.EditComboRules owner;

    TextEditCallback(SimulationMgr.EditComboRules owner, String toAllowOrders, String toMarketRule) {
        this.owner = owner;
        this.toAllowOrders = toAllowOrders;
        this.toMarketRule = toMarketRule;
    }

    @Override
    public void onConfigReady(ExchangeComboRules rules) {
        // Logging before and after the two setters records both states in the owner's log.
        owner.log().write(rules.toString());
        rules.setAllowOrders(this.toAllowOrders);
        rules.setMarketRule(this.toMarketRule);
        owner.log().write("edited: " + rules.toString());
    }
}
