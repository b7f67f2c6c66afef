/*
 * Holds one position's realized and mark-to-market P&L, each in the position's currency and in
 * base currency. A cash position is marked by ContractID.INVALID_CONID as its conid. Boxed Doubles
 * let a figure be null when it is absent.
 */
package com.ib.risknav.pfanalytics;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

@DontObfuscate
public final class Position {
	private final ContractID	conid;
	private final Currency		currency;
	private final Double		realizedPnl;
	private final Double		realizedPnlInBaseCurrency;
	private final Double		mtmPnl;
	private final Double		mtmPnlInBaseCurrency;

	public static Position cashPosition(final Currency currency, final Double realizedPnlInBaseCurrency) {
		// A cash position has a NaN realized P&L in its own currency, null for both mark-to-market
		// figures, and the sentinel conid.
		return new Position(ContractID.INVALID_CONID, currency, Double.NaN, realizedPnlInBaseCurrency, null, null);
	}

	public Position(final ContractID conid, final Currency currency, final Double realizedPnl, final Double realizedPnlInBaseCurrency, final Double mtmPnl, final Double mtmPnlInBaseCurrency) {
		this.conid = conid;
		this.currency = currency;
		this.realizedPnl = realizedPnl;
		this.realizedPnlInBaseCurrency = realizedPnlInBaseCurrency;
		this.mtmPnl = mtmPnl;
		this.mtmPnlInBaseCurrency = mtmPnlInBaseCurrency;
	}

	public boolean isCashPosition() {
		// Cash status depends only on the conid. The public constructor called with INVALID_CONID
		// also creates a cash position.
		return ContractID.INVALID_CONID.equals(conid);
	}

	public ContractID getConid() {
		// Hides the sentinel, so callers get null for a cash position instead of INVALID_CONID.
		return isCashPosition() ? null : conid;
	}

	public Currency getCurrency() {
		return currency;
	}

	public Double getRealizedPnl() {
		return realizedPnl;
	}

	public Double getRealizedPnlInBaseCurrency() {
		return realizedPnlInBaseCurrency;
	}

	public Double getMtmPnl() {
		return mtmPnl;
	}

	public Double getMtmPnlInBaseCurrency() {
		return mtmPnlInBaseCurrency;
	}

	@Override public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		final Position other = (Position)obj;
		// The stored conid is compared, sentinel included, so a cash position never equals a
		// position with a real conid.
		return Objects.equals(conid, other.conid) &&
				Objects.equals(currency, other.currency) &&
				Objects.equals(realizedPnl, other.realizedPnl) &&
				Objects.equals(realizedPnlInBaseCurrency, other.realizedPnlInBaseCurrency) &&
				Objects.equals(mtmPnl, other.mtmPnl) &&
				Objects.equals(mtmPnlInBaseCurrency, other.mtmPnlInBaseCurrency);
	}

	@Override public int hashCode() {
		return Objects.hash(conid, currency, realizedPnl, realizedPnlInBaseCurrency, mtmPnl, mtmPnlInBaseCurrency);
	}
}
