package app.altatec.chart;

import generictick.TickType;

import jclient.Contract2;

/** One volatility request to try: the contract and the tick type to ask it for. */
class RequestFallback
{
	private final Contract2 contract;
	private final TickType  tickType;

	RequestFallback(Contract2 contract, TickType tickType) {
		this.contract = contract;
		this.tickType = tickType;
	}

	Contract2 getContract() {
		return contract;
	}

	TickType getTickType() {
		return tickType;
	}
}
