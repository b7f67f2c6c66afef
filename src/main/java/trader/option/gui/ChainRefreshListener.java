/*
 * When a chain refresh reports that zero rows were added, refreshes the owning table and clears
 * its selection. Any nonzero count is ignored.
 */
package trader.option.gui;

import pelbetec.selection.SelectedItem;

import trader.option.data.ChainDataListener;

class ChainRefreshListener implements ChainDataListener {

    final OptionChainTable table;

    ChainRefreshListener(OptionChainTable Table) {
        table = Table;
    }

    @Override
    public void refreshed(int rowsAdded) {

        if (rowsAdded != 0) return;

        OptionChainTable.refreshTable(table);

        OptionChainTable.setSelection(table, new SelectedItem[0]);
    }
}
