/*
 * Runnable that wraps its contract in a DlvRequest and sends it through the session returned by
 * DLVChecker.session().
 */
package pelbetec.privatehk;

import jclient.MarketDataContract;

class DlvRequestTask  implements Runnable
{
    final MarketDataContract contract;
    final SimulationMgr.DLVChecker checker;

    DlvRequestTask(SimulationMgr.DLVChecker checker, MarketDataContract contract) {
        this.checker = checker;
        this.contract = contract;
    }

    @Override
    public void run() {
        SimulationMgr.DLVChecker.session().send(new DlvRequest(this.contract));
    }
}
