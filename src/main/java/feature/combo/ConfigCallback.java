/*
 * Receives one exchange's combo rules, ready or not, when a requestConfig call completes.
 */
package feature.combo;

import jfix.ExchangeComboRules;

public interface ConfigCallback
{
    void onConfigReady(ExchangeComboRules exchangecomborules);
}
