/*
 * Receives the answer to a DLV price request and passes it, with the task's checker and contract,
 * to DLVChecker.logDlvCheck.
 */
package pelbetec.privatehk;

import jclient.PriceListener;

import jclient.record.QuoteRecord;

class DlvCallback  implements PriceListener
{
    final DlvPriceTask task;

    DlvCallback(DlvPriceTask task) {
        this.task = task;
    }

    @Override
    public void onPrice(double price, QuoteRecord record) {
        SimulationMgr.DLVChecker.logDlvCheck(this.task.checker, this.task.contract, price);
    }

    @Override
    public void onError(boolean failed) {
        // On error, Double.MAX_VALUE goes in place of a price, so the check is still logged for
        // this contract.
        SimulationMgr.DLVChecker.logDlvCheck(this.task.checker, this.task.contract, Double.MAX_VALUE);
    }
}
