package feature.partitions.ui;

import feature.partitions.DpmbBalance;

/**
 * A balance row of a partition: the currency of the balance it shows, which it shows anew when a
 * new balance of that currency arrives.
 */
public interface BalanceRow {

	String getCurrency();

	void setBalance(DpmbBalance balance);
}
