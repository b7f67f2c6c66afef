package portfolio.model;

import jalrotor.def.AccountSpec;
import jclient.Contract;

/**
 * A contract of a global model whose deliverable value was resolved for an account.
 */
class DlvEntry {
    private final AccountSpec account;
    private final Contract contract;

    DlvEntry(AccountSpec account, Contract contract) {
        this.account = account;
        this.contract = contract;
    }



    @Override
    public String toString() {
        return account + ":" + contract;
    }
}
