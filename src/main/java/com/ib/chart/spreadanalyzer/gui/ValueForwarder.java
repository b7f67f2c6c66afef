/*
 * Caches each value from one feed under an instrument key in the owning subscriptions, and passes
 * it on to the active handler only while that instrument is current.
 */
package com.ib.chart.spreadanalyzer.gui;

import java.util.AbstractMap;

import jclient.MarketDataContract;

class ValueForwarder extends ContractFeed {
	final MarketDataContract		key;
	final SpreadSubscriptions	owner;

	/**
	 * The feed handed to the superclass and the key used for caching and matching are separate
	 * contracts.
	 */
	ValueForwarder(SpreadSubscriptions parent, MarketDataContract feed, MarketDataContract inst) {
		super(feed);
		owner = parent;
		key = inst;
	}

	@Override
	public void onValue(double val, boolean isNew) {
		// The value is cached whether or not the instrument is current, and it replaces any
		// earlier pair stored under the same key.
		SpreadSubscriptions.getLastValues(owner).put(key, new AbstractMap.SimpleEntry<>(val, isNew));
		// notify active handler only if active instrument is forwarded instrument
		if (!SpreadSubscriptions.getCurrentInstrument(owner).equals(key))
			return;
		// With no active handler set, the value stays cached only.
		if (SpreadSubscriptions.getActiveHandler(owner) != null)
			SpreadSubscriptions.getActiveHandler(owner).onValue(val, isNew);
	}
}
