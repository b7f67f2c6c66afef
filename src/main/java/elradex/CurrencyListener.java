package elradex;

import talrenex.RateUpdate;

/**
 * Receives currency changes of accounts: interest rate updates and currency changes.
 */
public interface CurrencyListener extends PositionListener {

    default void onUpdate(RateUpdate update) {
    }

    default void onCurrencyChange(LocationSource currencyChange) {
    }
}
