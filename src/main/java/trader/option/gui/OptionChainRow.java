/*
 * A chain table row bound to one contract, two levels deep and six cells wide. It subscribes to
 * market data while shown and stops when hidden.
 */
package trader.option.gui;

import jclient.MarketDataContract;
import jclient.BaseChainRow;

import trader.common.data.table.DataTableModel;

public class OptionChainRow extends BaseChainRow {

    private OptionChainRow(DataTableModel selectTable) { 
        super(selectTable);
    }

    public OptionChainRow(DataTableModel selectTable, MarketDataContract instr) {
        this(selectTable);
        setContract(instr);
    }

    /**
     * A row follows the market data of its new contract while its table is active, and the table
     * shows the row again.
     */
    @Override
    public void setContract(MarketDataContract contract) {
        // Updates stop before the contract swap. They restart if they were running or if the
        // owning table is active, so any new subscription is for the new contract.
        boolean updating = isSubscribed();
        stopUpdates();
        super.setContract(contract);
        DataTableModel table = owner() instanceof DataTableModel ? (DataTableModel) owner() : null;
        if (updating || (table != null && table.isActive())) {
            startUpdates();
        }
        if (table != null) {
            table.rowChanged(this);
        }
    }

    @Override
    public int getLevelCount() {
        return 2;
    }

    @Override
    public int getRowWidth() {
        return 6;
    }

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
