package feature.spreadscanner;

import jclient.ClientContext;

/**
 * The table model behind a spread scanner: it hears which rows the user picks and how the scanned
 * strategies and combo legs change.
 */
public interface SpreadScannerModel {

    void selectRow(SpreadRow row);

    void toggleRow(SpreadRow row);

    void strategyAdded(SpreadStrategy strategy);

    void strategyRemoved(SpreadStrategy strategy);

    void comboLegChanged(ClientContext comboLeg);
}
