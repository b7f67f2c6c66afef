package pelbetec.privatehk;

import feature.combo.ConfigCallback;

import jfix.ExchangeComboRules;

class ComboLogListener implements ConfigCallback {
    final SimulationMgr$14 owner;

    ComboLogListener(final SimulationMgr$14 outer) {
        owner = outer;
    }

    public void onConfigReady(ExchangeComboRules rules) {
        // Logs the rules as text once the exchange combo configuration is ready.
        owner.logger().log(rules.toString());
    }
}
