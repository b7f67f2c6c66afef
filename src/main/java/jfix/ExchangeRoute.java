package jfix;

import jalrorio.ComboLeg;

import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * The exchange that an order or one leg of a combo is routed to. Two routes are equal when they
 * name the same exchange.
 */
public final class ExchangeRoute {
	private final String m_exchange;

	private ExchangeRoute(String exchange) {
		m_exchange = exchange == null ? ExchangeNames.EMPTY_EXCHANGE : exchange;
	}

	public static ExchangeRoute fromLeg(ComboLeg leg) {
		return new ExchangeRoute(leg.getExchange());
	}

	public static ExchangeRoute fromContract(MarketDataContract contract) {
		return new ExchangeRoute(contract.getExchange());
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ExchangeRoute && ErrorLog.areEqual(m_exchange, ((ExchangeRoute) other).m_exchange);
	}

	@Override
	public int hashCode() {
		return m_exchange.hashCode();
	}

	@Override
	public String toString() {
		return m_exchange;
	}
}
