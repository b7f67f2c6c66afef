package trader.option.gui;

import jclient.ClientContext;
import jclient.Contract2;
import trader.common.data.table.RecordFilter;

class ContractMatchFilter implements RecordFilter {
    final Contract2 contract;
    final RowSelectionTask task;

    ContractMatchFilter(RowSelectionTask task, Contract2 contract) {
        this.task = task;
        this.contract = contract;
    }

    @Override
    public boolean accept(ClientContext record) {
        // Identity comparison: only records holding this very Contract2 instance match, not equal
        // copies.
        return record.getContract() == this.contract;
    }
}
