package app.altatec.chart;

import generictick.TickType;

import jclient.MarketDataContract;

/** One volatility request to try: the contract and the tick type to ask it for. */
class RequestFallback
{
	private final MarketDataContract contract;
	private final TickType  tickType;

	RequestFallback(MarketDataContract contract, TickType tickType) {
		this.contract = contract;
		this.tickType = tickType;
	}

	MarketDataContract getContract() {
		return contract;
	}

	TickType getTickType() {
		return tickType;
	}
}
