package app.altatec.chart;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.Function;
import com.ib.jolt.util.Maps;
import com.ib.jolt.util.Sets;

import java.util.Map;
import java.util.Set;

import jclient.MarketDataContract;
import jclient.record.Subscribable;
import jclient.record.SubscriptionUtil;

/** 
 * One subscription per contract, created by a factory and kept in step with a set of contracts.
 * @param <T> the subscription type
 */
final class KeyedSubscriptions<T extends Destroyable & Subscribable> implements Destroyable, Subscribable {
		/**
		 * Builds a subscription for each contract. It may return null.
		 */
		private final Function< MarketDataContract,T>    factory;
		private final Map<MarketDataContract,T>          entries = Maps.newHashMap();
		private final Destroyables.Collector    collector = Destroyables.newCollector();
		/**
		 * Starts as true, so entries added before any subscribe() call are subscribed at once.
		 */
		private boolean                         subscribed = true;
	
		public KeyedSubscriptions( Function<MarketDataContract,T> factory) {
			this.factory = factory;
		}
	
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void destroy() {
			// The collector destroys the entries; the map is then cleared.
			collector.destroy();
			entries.clear();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void subscribe() {
			// ensure not destroyed
			if (ChartView.stop || ! collector.isDestroyed() ) {
				// The flag makes a repeated subscribe() do nothing.
				if (ChartView.stop || ! subscribed) {
					subscribed = true;
					for (Destroyable s : entries.values() ) {
						SubscriptionUtil.subscribe( (Subscribable)s);

						if ( ChartView.stop) break;
					}
				}
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void desubscribe() {
			if (ChartView.stop || subscribed) {
				for (Destroyable s : entries.values() ) {
					SubscriptionUtil.desubscribe( (Subscribable)s);

					if ( ChartView.stop) break;
				}
				// Set after the loop, so later syncKeys calls add entries without subscribing
				// them.
				subscribed = false;
			}
		}

		/** @param c the list of contracts to subscribe to, cannot be <code>null</code> */
		public void syncKeys(Set<MarketDataContract> c) {
			// start with the original set of keys
			Set<MarketDataContract> old = entries.keySet();
	
			// calculate the set difference
			Set<MarketDataContract> add = Sets.difference( c, old);
			Set<MarketDataContract> remove = Sets.difference( old, c);
	
			// remove and clean up old entries
			for (MarketDataContract con : remove) {
				collector.remove( con, true);
				// An entry leaves both the collector and the map.
				entries.remove( con);

				if ( ChartView.stop) break;
			}
	
			// add new entries
			boolean active = subscribed;
	
			for (MarketDataContract con : add) {
				T entry = factory.apply( con);
	
				// A contract whose factory result is null is not stored, so the next sync tries it
				// again.
				if (null != entry) {
					entries.put( con, entry);
					collector.put( con, entry);
	
					if (active) {
						entry.subscribe();
					}
				}

				if ( ChartView.stop) break;
			}
		}
	}
