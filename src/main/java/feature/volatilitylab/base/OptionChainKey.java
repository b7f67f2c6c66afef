package feature.volatilitylab.base;

import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * Names one option chain: the underlying and the expiry, as YYYYMMDD.
 */
final class OptionChainKey {
	private final MarketDataContract underlying;
	private final String expiry;

	OptionChainKey(MarketDataContract underlying, String expiry) {
		this.underlying = underlying;
		this.expiry = expiry;
	}

	MarketDataContract getUnderlying() {
		return underlying;
	}

	String getExpiry() {
		return expiry;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof OptionChainKey && ((OptionChainKey) obj).underlying.getConid() == underlying.getConid()
				&& ErrorLog.areEqual(((OptionChainKey) obj).expiry, expiry);
	}

	@Override
	public int hashCode() {
		return underlying.getConid() * 31 + (expiry == null ? 0 : expiry.hashCode());
	}

	@Override
	public String toString() {
		return underlying.getSymbol() + " " + expiry;
	}
}
