/*
 * Maps each AccountFilter.Filter ordinal to a switch case number; slots for constants that are not
 * assigned stay 0.
 */
package feature.partitions;

/** Maps {@link AccountFilter.Filter} constants to switch case numbers. */
class AccountFilterSwitchMap {
    static final int[] FILTER_CASES = new int[AccountFilter.Filter.values().length];

    static {
        // Each assignment is caught on its own, so a missing constant leaves only its own slot at
        // 0.
        try {
            FILTER_CASES[AccountFilter.Filter.SUBACCOUNTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FILTER_CASES[AccountFilter.Filter.NOT_U_ACCOUNTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
