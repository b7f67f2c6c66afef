package feature.volatilitylab.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jclient.MarketDataContract;

import jalrotor.models.Callback;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.ModelEventSource;
import veldaren.wintab.WintabCallback;

import jutils.ErrorLog;

import scanner.ScannerService;

import trader.tab.MultiTabFrame;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The model of a volatility lab panel. Its work runs one task at a time on its own thread, named
 * after the panel's content; subclasses compute their data in refresh.
 */
public abstract class VolatilityLabModel implements ModelEventSource, DerivativeManagerHolder {
	private final AbstractVolatilityLabPanel<?, ?> panel;
	private final List<WintabCallback> listeners = new CopyOnWriteArrayList<WintabCallback>();
	private final ExecutorService queue = Executors.newSingleThreadExecutor(new ContentThreadFactory(this));
	private final MarketDataCounter marketDataCounter = new MarketDataCounter();
	private final ChainRequestRegistry chains = new ChainRequestRegistry(ScannerService.getInstance());
	private final Session session;
	private volatile MultiTabFrame tab;
	private volatile MarketDataContract underlying = MarketDataContract.NULL_CONTRACT;

	protected VolatilityLabModel(final AbstractVolatilityLabPanel<?, ?> panel) {
		this.panel = panel;
		this.session = new Session() {
			@SuppressWarnings("unchecked")
			@Override
			public <T extends VolatilityLabContent> T getOrMakeContent() {
				return (T) panel.getOrMakeContent();
			}

			@Override
			public Runnable getRefresher() {
				return new PanelRefreshTask(panel);
			}
		};
	}

	/** Recomputes the data of the model from the panel's content. */
	public abstract void refresh();

	static AbstractVolatilityLabPanel<?, ?> panelOf(VolatilityLabModel model) {
		return model.panel;
	}

	public Session getSession() {
		return session;
	}

	public MarketDataCounter getMarketDataCounter() {
		return marketDataCounter;
	}

	/** The stored settings of the lab. */
	public VolatilityLabConfig getOptions() {
		return panel.getTraderConfig();
	}

	/** The underlying that the panel shows; NULL_CONTRACT while there is none. */
	public MarketDataContract getUnderlying() {
		return underlying;
	}

	public MultiTabFrame getTab() {
		return tab;
	}

	/** Runs the task on the model's thread, after the tasks posted before it. */
	public void post(Runnable task) {
		if (!queue.isShutdown()) {
			queue.execute(task);
		}
	}

	/** A callback whose calls run on the model's thread. */
	public Callback wrap(Callback callback) {
		return new ForwardingListener(this, callback);
	}

	/**
	 * The listener gets the first option of the instrument that expires on the expiry, or
	 * MarketDataContract.EMPTY when the chain has none.
	 */
	public void requestContract(MarketDataContract instrument, final String expiry, String label, final Callback listener) {
		ErrorLog.log("request " + label + " contract of " + instrument.getSymbol() + " for " + expiry);
		chains.requestChain(instrument, expiry, new Callback<ChainData>() {
			@Override
			public void execute(ChainData chain) {
				listener.execute(chain.isEmpty() ? MarketDataContract.EMPTY : MarketDataContract.forConid(chain.get(0).getConid()));
			}
		});
	}

	/** Shows the model in the tab; the data is computed again when the tab changed. */
	public void setTab(MultiTabFrame tab) {
		setTab(tab, false);
	}

	public void setTab(MultiTabFrame tab, boolean forceResub) {
		boolean changed = this.tab != tab;
		this.tab = tab;
		if (changed || forceResub) {
			post(session.getRefresher());
		}
	}

	/** Follows the underlying that the window group picked. */
	public void setGroup(MarketDataContract group) {
		if (group == null || group == underlying) {
			return;
		}
		underlying = group;
		post(session.getRefresher());
	}

	@Override
	public void addListener(WintabCallback callback) {
		listeners.add(callback);
	}

	@Override
	public void removeListener(WintabCallback callback) {
		listeners.remove(callback);
	}

	/** Tells the listeners of the event. */
	protected void fireEvent(ModelEvent event) {
		for (WintabCallback listener : listeners) {
			listener.onEvent(event);
		}
	}

	@Override
	public void destroy() {
		queue.shutdownNow();
		listeners.clear();
	}
}
