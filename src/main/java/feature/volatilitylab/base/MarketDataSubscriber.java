package feature.volatilitylab.base;

import com.ib.jolt.util.Destroyable;

import generictick.TickRequests;
import generictick.TickListener;
import generictick.TickReader;
import generictick.tick;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.MarketDataContract;
import jclient.MarketDataEvent;
import jclient.MarketDataListener;
import jclient.MarketUpdate;
import jclient.PriceSnapshot;
import jclient.TickEvent;
import jclient.record.KeepAlivePreference;
import jclient.record.RecordListener;

/**
 * A named market data subscription of one contract. Subclasses register the ticks they want in
 * {@link #onTick(TickReader)} or {@link #onTick(TickRequests)}; each change of the contract's
 * records is then handed to {@link #onMarketData} and, for every registered tick, to its listener.
 */
public abstract class MarketDataSubscriber implements TickListener, MarketDataListener, RecordListener, Destroyable {

	private final String name;
	private final MarketDataContract contract;
	private final List<tick> ticks = new CopyOnWriteArrayList<tick>();
	private final AtomicBoolean subscribed = new AtomicBoolean(false);
	private final AtomicBoolean destroyed = new AtomicBoolean(false);
	private final TickRequests config = new TickRequests() {
		@Override
		public void register(tick t, TickListener listener) {
			super.register(t, listener);
			ticks.add(t);
		}
	};

	protected MarketDataSubscriber(String name, MarketDataContract contract) {
		this.name = name;
		this.contract = contract;
	}

	/** True when the market data service can deliver what this subscription asks for. */
	public abstract boolean isAvailable();

	public MarketDataContract getContract() {
		return contract;
	}

	/** The name that tells this subscription apart in the contract's tick records. */
	public String getSubscriptionKey() {
		return name;
	}

	/** The update mask passed to the contract's market data. */
	protected int getSubscriptionKind() {
		return 0;
	}

	public PriceSnapshot getMarketDataHandle() {
		return contract.getMarketData().getSnapshot(KeepAlivePreference.AS_IS);
	}

	public boolean isDestroyed() {
		return destroyed.get();
	}

	/** Registers the ticks of this subscription and starts listening; only the first call counts. */
	public void subscribe() {
		if (isDestroyed() || !subscribed.compareAndSet(false, true)) {
			return;
		}
		onTick(config);
		contract.getMarketData().addListener(this, getSubscriptionKind());
	}

	protected void onTick(TickRequests subscriptionManager) {
		onTick((TickReader) subscriptionManager);
	}

	protected void onTick(TickReader reader) {
	}

	@Override
	public void onTick(TickEvent event) {
	}

	@Override
	public void onChange(MarketUpdate update) {
		if (isDestroyed()) {
			return;
		}
		onMarketData(new MarketDataEvent(contract));
		PriceSnapshot snapshot = getMarketDataHandle();
		for (tick t : ticks) {
			config.dispatch(t, new TickEvent(snapshot, t.toString()));
		}
	}

	@Override
	public void destroy() {
		if (destroyed.compareAndSet(false, true)) {
			contract.getMarketData().removeListener(this);
			ticks.clear();
		}
	}

	@Override
	public String toString() {
		return name + " " + contract;
	}
}
