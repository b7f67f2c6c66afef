package pelbetec.privatehk;

import feature.combo.ConfigCallback;

import jfix.ExchangeComboRules;

class ComboLogListener implements ConfigCallback {
    final SimulationMgr.LogComboRules owner;

    ComboLogListener(final SimulationMgr.LogComboRules outer) {
        owner = outer;
    }

    public void onConfigReady(ExchangeComboRules rules) {
        // Logs the rules as text once the exchange combo configuration is ready.
        owner.logger().log(rules.toString());
    }
}
