/*
 * Receives contract changes from ContractRolloverHandler: rollovers with new and old contracts,
 * plain replacements and ready spreads, plus the owner window and a reload hook.
 */
package cybezo;

import feature.customspread.CustomSpread;

import java.awt.Window;

import jclient.MarketDataContract;

public interface ContractRolloverListener {
    void onRolloverContract(MarketDataContract newContract, MarketDataContract oldContract);

    void onReplaceContract(MarketDataContract contract);

    void onSpreadReady(CustomSpread spread);

    Window getWindow();

    void reload();
}
