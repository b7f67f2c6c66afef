/*
 * Runnable that asks the contract's price requester for its DLV_PER_CONTRACT price, passing 6000
 * as the second argument, and routes the reply to a DlvCallback bound to this task.
 */
package pelbetec.privatehk;

import jclient.MarketDataContract;
import jclient.PriceType;

class DlvPriceTask  implements Runnable
{
    final MarketDataContract contract;
    final SimulationMgr.DLVChecker checker;

    DlvPriceTask(SimulationMgr.DLVChecker checker, MarketDataContract contract) {
        this.checker = checker;
        this.contract = contract;
    }

    @Override
    public void run() {
        this.contract.priceRequester().request(PriceType.DLV_PER_CONTRACT, 6000, new DlvCallback(this));
    }
}
