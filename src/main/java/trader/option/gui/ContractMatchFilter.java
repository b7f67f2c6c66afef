package trader.option.gui;

import jclient.ClientContext;
import jclient.MarketDataContract;
import trader.common.data.table.RecordFilter;

class ContractMatchFilter implements RecordFilter {
    final MarketDataContract contract;
    final RowSelectionTask task;

    ContractMatchFilter(RowSelectionTask task, MarketDataContract contract) {
        this.task = task;
        this.contract = contract;
    }

    @Override
    public boolean accept(ClientContext record) {
        // Identity comparison: only records holding this very MarketDataContract instance match, not equal
        // copies.
        return record.getContract() == this.contract;
    }
}
