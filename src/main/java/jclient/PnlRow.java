package jclient;

import java.awt.Component;

/**
 * A row that shows a profit and loss.
 */
public interface PnlRow {
    /**
     * @param inBaseCurrency true for the value in the base currency
     * @param account the account to compute it for, or null for the row's own
     */
    double computePnl(boolean inBaseCurrency, String account);

    void applyStyle(Component component, boolean inBaseCurrency);
}
