package feature.configure.data_holders.avgprice;

import jalrotor.def.AccountSpec;

/**
 * Average pricing of an account: an order for an allocation group is filled at one average price
 * for all the accounts of the group.
 */
public final class AveragePrice {
    private AveragePrice() {
    }

    /** Whether the account, by its key, is an allocation group that takes average prices. */
    public static boolean isEnabled(String accountKey) {
        return accountKey != null && new AccountSpec(accountKey).isAllocation();
    }
}
