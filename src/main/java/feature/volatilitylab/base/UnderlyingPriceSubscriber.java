/*
 * Tracks the underlying's last marker price, rounded by its price rule, along with its formatted
 * text. Whenever the price moves by more than a tenth of the tolerance, it runs an update callback
 * on the Swing event thread. The constructor subscribes, and destroy unsubscribes and drops the
 * callback and text.
 */
package feature.volatilitylab.base;

import solleza.data.MarkerPrice;

import javax.swing.SwingUtilities;

import jclient.MarketDataContract;
import jclient.MarketDataEvent;
import jclient.MarketDataListener;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;
import jclient.record.RecordSubscriber;
import jclient.record.Subscribable;

import jmarketrules.PriceRule;

import jutils.ErrorLog;

import trader.common.PriceRounding;

import obtator.trader.common.DerivativeManagerHolder;

public class UnderlyingPriceSubscriber extends RecordSubscriber implements MarketDataListener,
		DerivativeManagerHolder, Subscribable {

	private final MarketDataContract underlying;

	public MarketDataContract getUnderlying() {
		return underlying;
	}

	private final PriceSnapshot snapshot;

	private final MarkerPrice marker;

	private final PriceRule priceRule;

	private Runnable onUpdate;

	/**
	 * Double.MAX_VALUE until the first valid price arrives.
	 */
	private double price = Double.MAX_VALUE;

	private String priceText = null;

	/**
	 * Replaced by the price rule's minimum tick when the contract has a rule.
	 */
	private double tolerance = 1E-9;

	public double getLastPrice() {
		return price;
	}

	public String getPriceText() {
		return priceText;
	}

	public UnderlyingPriceSubscriber(MarketDataContract underlying, Runnable onUpdate) {
		super("VolLab:UnderlyingPriceSubscriber", KeepAlivePreference.AS_IS);
		this.onUpdate = onUpdate;
		this.underlying = underlying;
		this.snapshot = underlying.getMarketData().getSnapshot(KeepAlivePreference.AS_IS);
		this.marker = MarkerPrice.LAST;
		this.priceRule = getUnderlying().getPriceRule();
		if (this.priceRule != null) {
			this.tolerance = this.priceRule.getMinTick();
		}
		subscribe();
	}

	@Override
	public void subscribe() {
		this.marker.subscribe(snapshot, this);
	}

	@Override
	public void desubscribe() {
		this.marker.desubscribe(snapshot, this);
	}

	/**
	 * Synchronized, so concurrent market data events update price and priceText one at a time.
	 */
	@Override
	public synchronized void onMarketData(MarketDataEvent event) {
		double previous = price;
		// Tries the marker snapshot, then the plain snapshot price. If both are invalid, the
		// previous price is restored and nothing is published.
		price = this.marker.snapshot(underlying, KeepAlivePreference.AS_IS)
				.getValue();
		if (!ErrorLog.isValid(price)) {
			price = snapshot.getPrice();
			if (!ErrorLog.isValid(price)) {
				price = previous;
				return;
			}
		}
		if (priceRule != null) {
			price = PriceRounding.round(priceRule, price);
		}
		// With a minimum tick of 0.01 the threshold is 0.001. An unchanged rounded price is
		// ignored, while a move from 100.00 to 100.01 is reported.
		if (ErrorLog.nearlyEqual(price, previous, tolerance / 10)) {
			return;
		}
		if (priceRule != null) {
			priceText = priceRule.format(price, underlying);
		} else {
			priceText = String.valueOf(price);
		}
		if (onUpdate == null) {
			return;
		}
		// The callback runs later on the Swing event thread, outside this synchronized method.
		SwingUtilities.invokeLater(onUpdate);
	}

	@Override
	public void destroy() {
		// The callback is cleared first, so market data that arrives afterwards schedules no
		// further updates.
		onUpdate = null;
		priceText = null;
		desubscribe();
	}
}
