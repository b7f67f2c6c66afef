/*
 * History callback that turns loaded dividend adjustments into payment records and stores them in
 * the shared dividend cache. The payments are keyed by the id of the row's underlying contract
 * when the row has one, otherwise by the row's own contract. The callback then schedules a UI
 * refresh. The mouse event captured at construction is handed back to the UI when data is
 * unavailable. It is also exposed through a static accessor for the scheduled update.
 */
package jcolumn;

import feature.dividends.DividendPayment;
import feature.mt.HistoryCallback;
import feature.mt.shared.history.Adjustment;
import feature.mt.shared.history.AdjustmentInfo;
import feature.mt.shared.history.HistoryEntry;
import feature.mt.shared.history.HistoryResult;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.RowData;
import jclient.ContractSpec;

import jutils.ErrorLog;
import jutils.UiSupport;

import optionmodel.Expiry;

class DividendsCallback implements HistoryCallback {
    private final RowData client;
    private final MouseEvent event;

    public DividendsCallback(RowData client, MouseEvent event) {
        this.client = client;
        this.event = event;
    }

    @Override
    public void onRequestFailed(String reason) {
        ErrorLog.log("Historical dividends request failed: " + reason);
    }

    @Override
    public void onDividendsLoaded(HistoryResult result) {
        // Any exception while building or storing payments is logged, and the cache and UI refresh
        // are then skipped for this result.
        try {
            Iterator entries = result.entries().iterator();
            List payments = new ArrayList();
            while (entries.hasNext()) {
                HistoryEntry entry = (HistoryEntry) entries.next();
                AdjustmentInfo adjustment = entry.adjustment();

                double amount = adjustment.amount();
                Expiry date = new Expiry(adjustment.date());

                // The payment is flagged as special only when the adjustment's payment type is
                // SPECIAL; every other type yields a regular payment.
                DividendPayment payment = new DividendPayment(amount, date,
                        adjustment.currency(), adjustment.symbol(), adjustment.description(),
                        adjustment.paymentType() == Adjustment.DividendPaymentType.SPECIAL, adjustment.details());
                payments.add(payment);
            }
            ContractSpec contract = client.contract();
            ContractSpec target;
            // Options and other derived contracts store dividends under their underlying, so a row
            // and its underlying share one cache entry.
            if (!ContractSpec.isEmpty(contract) && contract.hasUnderlying()) {
                target = contract.underlying();
            } else {
                target = contract;
            }
            Column.services().dividends().put(target.id(), payments);
            // The refresh runs later rather than inline, after the cache has been filled for this
            // contract.
            ErrorLog.runLater(new DividendsUpdate(this));
        } catch (Exception e) {
            ErrorLog.error(e);
        }
    }

    @Override
    public void onDataUnavailable(String reason) {
        ErrorLog.log("Historical dividends data not available: " + reason);
        // The original mouse event is passed on so the UI can still react to the click that
        // started the request.
        UiSupport.handle(event);
    }


    static MouseEvent eventOf(DividendsCallback callback) {
        return callback.event;
    }
}
