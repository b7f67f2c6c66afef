/*
 * A Runnable that refreshes one quote record of an OptionChainTable when it runs. With
 * OptionChainTable.flowFlag clear it skips records whose contract is disposed and records that are
 * inactive. Otherwise it asks the contract's price book for the record's snapshot and calls
 * OptionChainTable._access$900 for the record when that snapshot is valid or complete. Once past
 * the first checks, it refreshes the contract's buttons against the table whether or not the row
 * itself was refreshed.
 */
package trader.option.gui;

import feature.mdbuttons.ContractButtons;
import jclient.MarketDataContract;
import jclient.PriceSnapshot;
import jclient.QuoteRecord;
import jclient.record.RecordEntry;

class DeferredRecordRefresh implements Runnable {
    final QuoteRecord record;
    final OptionChainTable table;

    DeferredRecordRefresh(OptionChainTable table, QuoteRecord record) {
        this.table = table;
        this.record = record;
    }

    @Override
    public void run() {
        MarketDataContract contract = this.record.getContract();
        boolean proceed = MarketDataContract.isDisposed(contract);
        if (!OptionChainTable.flowFlag) {
            if (proceed) {
                return;
            }
            proceed = this.record.isActive();
        }
        if (proceed) {
            PriceSnapshot snapshot = contract.getPriceBook().snapshotFor((RecordEntry) this.record);
            boolean refresh = snapshot.isValid();
            // Completeness is a second chance: a snapshot that is not valid but is complete still
            // triggers the row refresh.
            if (!OptionChainTable.flowFlag && !refresh) {
                refresh = snapshot.isComplete();
            }
            if (refresh) {
                OptionChainTable._access$900(this.table, this.record);
            }
            // Runs even when the snapshot check failed, so the buttons follow the contract on
            // every pass that reaches this point.
            ContractButtons.refresh(contract, this.table);
        }
    }
}
