/*
 * One-shot subscription that derives a price range for an underlying. It uses the last price, or
 * the close when there is no last, together with the volatility tick, computes a sigma bound from
 * them, and reports once through onBounds. The constructor subscribes, tries at once with the
 * current snapshot and schedules VolatilityTimeoutTask to run after two seconds. Later market data
 * events retry until one attempt succeeds.
 */
package feature.volatilitylab.base;

import generictick.TickReader;
import generictick.Ticks;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.MarketDataEvent;
import jclient.PriceSnapshot;

import jutils.ErrorLog;

public abstract class ThreeSigmaSubscription extends MarketDataSubscriber {
	
	/**
	 * Set by the first attempt that passes every check, so onBounds fires at most once per
	 * subscription.
	 */
	private final AtomicBoolean started = new AtomicBoolean(false);
	private final String symbol;

	public String getSymbol() {
		return symbol;
	}
	
	@Override
	protected int getSubscriptionKind() {
		return 100;
	}
	
	@Override
	public boolean isAvailable() {
		return false;
	}
	
	protected abstract void onBounds(double price, double sigma, double bottom, double top);

	private final static AppContext getApp() {
		return AppContext.getInstance();
	}
	
	public ThreeSigmaSubscription(MarketDataContract contract, String symbol) {
		super("ThreeSigma", contract);
		this.symbol = symbol;
		subscribe();
		// onMarketData runs inside this constructor. onBounds may therefore be called before a
		// subclass constructor body has run and before its fields are set.
		onMarketData(null);
		getApp().getExecutors().getScheduler().schedule(new VolatilityTimeoutTask(this), 2, TimeUnit.SECONDS);
	}
	
	@Override
	public void onMarketData(MarketDataEvent event) {
		PriceSnapshot snapshot = getMarketDataHandle();
		// Falls back from the last price to the close, and to Double.MAX_VALUE when neither
		// exists.
		double lastPrice = snapshot.hasLast() ? snapshot.getLast() :
				snapshot.hasClose() ? snapshot.getClose() :
					Double.MAX_VALUE;
		recalculate(lastPrice, snapshot.getVolatility());
	}

	@Override
	protected void onTick(TickReader reader) {
		reader.register(Ticks.LAST_PRICE, this);
		reader.register(Ticks.VOLATILITY, this);
	}

	private void recalculate(double lastPrice, double volatility) {
		if (!ErrorLog.isPositive(lastPrice)) {
			return;
		}
		if (!ErrorLog.isPositive(volatility)) {
			return;
		}
		if (isDestroyed()) {
			return;
		}
		// The validity and destroyed checks come before compareAndSet, so rejected data does not
		// use up the single report.
		if (!started.compareAndSet(false, true)) {
			return;
		}
		// With a sigma bound of 0.15 and a last price of 100, bottom is 85 and top is 115. The
		// volatility itself, not the bound, is passed as onBounds' second argument.
		double sigma = ContractSelector.computeSigmaBound(volatility, Arrays.asList(symbol));
		double bottom = lastPrice * (1 - sigma);
		double top = lastPrice * (1 + sigma);
		onBounds(lastPrice, volatility, bottom, top);
	}

	/**
	 * Static entry into the private recalculate for other classes in the package.
	 */
	static void recalculate(ThreeSigmaSubscription subscription, double lastPrice, double volatility) {
		subscription.recalculate(lastPrice, volatility);
	}
}
