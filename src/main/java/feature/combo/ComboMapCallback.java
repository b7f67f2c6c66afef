/*
 * Receives one rules object per requested exchange, keyed by the names as they were passed in.
 */
package feature.combo;

import java.util.HashMap;

import jfix.ExchangeComboRules;

public interface ComboMapCallback
{
    void onConfigsReady(HashMap<String, ExchangeComboRules> hashmap);
}
