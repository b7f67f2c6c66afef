package portfolio.model;

import jalrotor.def.AccountSpec;
import jclient.MarketDataContract;

/**
 * A contract of a model whose deliverable value was resolved for an account.
 */
class DlvSegment {
    private final AccountSpec account;
    private final MarketDataContract contract;

    DlvSegment(AccountSpec account, MarketDataContract contract) {
        this.account = account;
        this.contract = contract;
    }

    AccountSpec getAccount() {
        return account;
    }

    MarketDataContract getContract() {
        return contract;
    }

    @Override
    public String toString() {
        return account + ":" + contract;
    }
}
