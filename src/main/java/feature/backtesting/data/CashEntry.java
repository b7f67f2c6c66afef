/*
 * An immutable cash line of a partition's net liquidation value: an amount in one currency, kept
 * together with the balance it came from.
 */
package feature.backtesting.data;

import feature.partitions.DpmbBalance;

public class CashEntry {
    /**
     * The source balance, returned by getSource; getAmount returns the double in value, not this
     * field.
     */
    private final DpmbBalance amount;
    private final double value;
    private final String currency;

    public double getAmount() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    public DpmbBalance getSource() {
        return amount;
    }

    public CashEntry(DpmbBalance amount, String currency, double value) {
        this.amount = amount;
        this.currency = currency;
        this.value = value;
    }
}
