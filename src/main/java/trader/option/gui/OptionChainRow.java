package trader.option.gui;

import jclient.Contract2;
import jclient.BaseChainRow;

import trader.common.data.table.DataTable;

/**
 * Chain row with a fixed level count of 2 and a row width of 6.
 */
public class OptionChainRow extends BaseChainRow {

    private OptionChainRow(DataTable selectTable) { 
        super(selectTable);
    }

    public OptionChainRow(DataTable selectTable, Contract2 instr) {
        this(selectTable);
        setContract(instr);
    }

    @Override
    public int getLevelCount() {
        return 2;
    }

    @Override
    public int getRowWidth() {
        return 6;
    }

    /**
     * Updates start when the row is shown and stop when it is hidden, so only rows that have been
     * shown run updates.
     */
    @Override
    public void onShow() {
        super.onShow();
        startUpdates();
    }

    @Override
    public void onHide() {
        super.onHide();
        stopUpdates();
    }
}
