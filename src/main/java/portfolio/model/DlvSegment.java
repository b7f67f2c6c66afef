package portfolio.model;

import jalrotor.def.AccountSpec;
import jclient.Contract2;

/**
 * A contract of a model whose deliverable value was resolved for an account.
 */
class DlvSegment {
    private final AccountSpec account;
    private final Contract2 contract;

    DlvSegment(AccountSpec account, Contract2 contract) {
        this.account = account;
        this.contract = contract;
    }

    AccountSpec getAccount() {
        return account;
    }

    Contract2 getContract() {
        return contract;
    }

    @Override
    public String toString() {
        return account + ":" + contract;
    }
}
