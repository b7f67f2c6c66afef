package veldaren.wintab;

import jalrotor.AccountSourceFilter;

/**
 * The account selector of a window tab: the options of the accounts it offers.
 */
public final class WintabAccountSelector {

    private WintabAccountSelector() {
    }

    /**
     * Whether the selector offers the accounts that the session may only read.
     */
    public enum ShowReadOnlyAccounts {
        YES,
        NO;

        /** The filter of the accounts offered: a restrictive one leaves the read-only accounts out. */
        public AccountSourceFilter multiAccountModel() {
            return this == YES ? new WintabReadOnlyFilter() : new AccountSourceFilter() {
            };
        }
    }
}
