/*
 * Subscription for a single generic tick on a contract. It registers that tick with the tick
 * reader and takes availability from the tick's own support flag. isTriggered asks the contract's
 * tick tracker whether the tick arrived under this subscription's key.
 */
package feature.volatilitylab.base;

import generictick.TickReader;
import generictick.tick;

import jclient.MarketDataContract;

public class OptionTickRequest extends MarketDataSubscriber {

	private final tick tick;
	
	public tick getTick() {
		return tick;
	}
	
	@Override
	public boolean isAvailable() {
		return tick.isSupported();
	}
	
	public OptionTickRequest(String name, MarketDataContract contract, tick tick) {
		super(name, contract);
		this.tick = tick;
	}

	@Override
	protected void onTick(TickReader tickReader) {
		tickReader.register(tick, this);
	}	
	
	public boolean isTriggered() {
		return getContract().getTickTracker().hasTick(tick, getSubscriptionKey());
	}


}
