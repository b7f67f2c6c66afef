package pelbetec.privatehk;

import jclient.Contract2;

/**
 * Runnable that sends a DlvRequest for one contract over the static checker session.
 */
class DlvRequestTask  implements Runnable
{
    final Contract2 contract;
    final SimulationMgr.DLVChecker checker;

    DlvRequestTask(SimulationMgr.DLVChecker checker, Contract2 contract) {
        this.checker = checker;
        this.contract = contract;
    }

    @Override
    public void run() {
        SimulationMgr.DLVChecker.session().send(new DlvRequest(this.contract));
    }
}
