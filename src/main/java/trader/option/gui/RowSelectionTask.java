/*
 * A deferred selection of the chain row that matches the contract of a price snapshot. The source
 * must be a PriceSnapshot, and nothing is selected when no row matches.
 */
package trader.option.gui;

import jclient.PriceSnapshot;
import jclient.MarketDataContract;
import jclient.RowData;
import jclient.DataSource;

import trader.option.data.OptionModel;

class RowSelectionTask implements java.lang.Runnable {

    final DataSource source;
    final OptionChainTable table;

    RowSelectionTask(OptionChainTable owner, DataSource input) {
        table = owner;
        source = input;
    }

    @Override
    public void run() {

        MarketDataContract contract = ((PriceSnapshot)source).getContract();

        OptionModel optionModel = table.getModel();
        RowData row = optionModel.findRow(new ContractMatchFilter(this, contract));
            
        if (row != null) {
            OptionChainTable.selectRow(table, row);
        }
    }
}
