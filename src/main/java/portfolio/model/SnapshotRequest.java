package portfolio.model;

import jalrotor.def.AccountSpec;

/**
 * A request for the position snapshot of an account, of its ideal model or of the account itself.
 */
class SnapshotRequest {
    private final AccountSpec account;
    private final boolean ideal;

    SnapshotRequest(AccountSpec account, boolean ideal) {
        this.account = account;
        this.ideal = ideal;
    }

    AccountSpec getAccount() {
        return account;
    }

    boolean isIdeal() {
        return ideal;
    }

    @Override
    public String toString() {
        return "SnapshotRequest: " + account + (ideal ? " isIdeal" : "");
    }
}
