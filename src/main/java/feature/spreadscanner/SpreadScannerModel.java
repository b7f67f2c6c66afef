package feature.spreadscanner;

import jclient.ClientContext;

/**
 * The table model behind a spread scanner: it hears which rows the user picks and how the scanned
 * strategies and combo legs change.
 */
public interface SpreadScannerModel {

    void selectRow(SpreadRow row);

    void toggleRow(SpreadRow row);

    /** A scanned strategy was added; a model that keeps no list of strategies ignores it. */
    default void strategyAdded(SpreadStrategy strategy) {
    }

    /** A scanned strategy was removed; a model that keeps no list of strategies ignores it. */
    default void strategyRemoved(SpreadStrategy strategy) {
    }

    void comboLegChanged(ClientContext comboLeg);
}
