package jcolumn;

import feature.dividends.DividendPayment;

import jclient.ClientContext;

import optionmodel.Expiry;

/**
 * The date of a row's next dividend: the ex-date of the payment that the dividend columns show.
 */
final class NextDividendDateColumn {

	private NextDividendDateColumn() {
	}

	/** The ex-date of the row's next dividend, or null when the row has none or it is not known. */
	static Expiry nextExpiry(ClientContext row) {
		DividendPayment payment = AbstractDividendColumn.nextPayment(row);
		Expiry exDate = payment == null ? null : payment.exDate();
		return exDate == null || exDate.getCalendar() == null ? null : exDate;
	}
}
