/*
 * Holds the net asset value of one account on one date in one currency. The class is immutable,
 * and equality and hashing use all four fields.
 */
package com.ib.risknav.pfanalytics;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

@DontObfuscate
public final class Nav {
	private final String	account;
	private final Currency	currency;
	private final String	date;
	private final double	value;

	public Nav(final String account, final String date, final Currency currency, final double value) {
		this.account = account;
		this.date = date;
		this.currency = currency;
		this.value = value;
	}

	public String getAccount() {
		return account;
	}

	public Currency getCurrency() {
		return currency;
	}

	public String getDate() {
		return date;
	}

	public double getValue() {
		return value;
	}

	@Override public String toString() {
		// Prints date, account and value separated by slashes, with the currency appended straight
		// after the value. For example, date d1, account U1 and value 1.5 print "NAV:d1/U1/1.5"
		// followed by the currency's text.
		return "NAV:" + date + "/" + account + "/" + value + currency;
	}

	@Override public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		final Nav other = (Nav)obj;
		return Objects.equals(account, other.account) && Objects.equals(date, other.date)
				&& Objects.equals(currency, other.currency) && value == other.value;
	}

	@Override public int hashCode() {
		return Objects.hash(account, date, currency, Double.valueOf(value));
	}
}
