package cybezo;

import feature.customspread.CustomSpread;

import java.awt.Window;

import jclient.Contract2;

/**
 * Receives contract changes and spreads from ContractRolloverHandler and supplies the owner
 * window.
 */
public interface ContractRolloverListener {
    void onRolloverContract(Contract2 newContract, Contract2 oldContract);

    void onReplaceContract(Contract2 contract);

    void onSpreadReady(CustomSpread spread);

    Window getWindow();

    void reload();
}
