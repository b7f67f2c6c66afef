/*
 * Turns model events into price requests. On a parameter change or model refresh, it builds a new
 * HistoryDataset for the selected dates and the instruments, announces it through a
 * ChartDataEvent, and then requests data per date. CURRENT and LAST_CLOSE use live price records,
 * and every other date uses a history query. HistoryQueryCallback and PriceUpdateListener write
 * replies into the dataset, maintain requestedDates, and call scheduleUpdate. Each round of
 * requests lives in a collector stored under requestLock. The next round takes it out and destroys
 * it, so callbacks from older rounds see a destroyed collector and stop.
 */
package feature.futtermstruct.chart;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.Destroyables.Collector;
import com.ib.jolt.util.Destroyables.CollectorView;
import com.ib.jolt.util.Iterables;
import com.ib.jolt.util.Strings;

import feature.futtermstruct.ChartSettings;
import feature.futtermstruct.Log;
import feature.futtermstruct.model.Constraints;
import feature.futtermstruct.model.ModelRefreshedEvent;
import feature.futtermstruct.model.ParametersChangedEvent;
import feature.futtermstruct.model.PriceModel;
import feature.volatilitylab.base.CustomDate;
import feature.volatilitylab.volatilitycharttool.PriceRequest;

import solleza.ChartEventType;
import solleza.data.PriceSample;
import solleza.data.MarkerPrice;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

import jclient.MarketDataContract;
import jclient.record.IAccessLevelListener;
import jclient.record.RecordRequest;

import ji18n.Language;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.NullModelEvent;
import veldaren.wintab.WintabCallback;
import veldaren.wintab.WintabDataRef;

import obtator.jutils.thread.Scheduler;

public final class PriceHistoryController implements WintabCallback, Destroyable
{
	public static final ModelEvent noDataEvent = new NullModelEvent();
	public static final ModelEvent clearEvent = new NullModelEvent();
	public static final ModelEvent queryEvent = WintabDataRef.ofName(ChartEventType.HMDS_QUERY.statusMessage());

	private final PriceModel model;
	private final Map<String, MarketDataContract> instruments;
	// dates for which no historical data is available
	private final SortedSet<CustomDate> requestedDates;
	private final CollectorView collector;
	private final PriceSource priceSource;
	private final Object requestLock = new Object();
	private final Scheduler scheduler;

	private volatile HistoryDataset currentDataset;
	
	public PriceHistoryController(PriceModel model, Map<String, MarketDataContract> instruments, CollectorView collector) {
		// The set is kept in reverse natural order, and the status message lists dates in that
		// order.
		this.requestedDates = new ConcurrentSkipListSet<CustomDate>( Collections.reverseOrder() );
		this.scheduler = Scheduler.create(10, new UpdateTask(this));
		this.model = model;
		this.instruments = instruments;
		this.collector = collector;
		priceSource = new PriceSource(instruments.values(), collector);
		collector.add(priceSource);
		model.addListener(this);
	}

	@Override
	public void destroy() {
		Log.d(this, "destroy");
		model.removeListener(this);
		scheduler.cancel();
	}

	@Override
	public void onEvent(ModelEvent event) {
		if (event instanceof ParametersChangedEvent || event instanceof ModelRefreshedEvent) {
			requestData(model.getSelection().getDates());
			return;
		}

		// The model event is compared by identity with the two access-level actions.
		if (event == IAccessLevelListener.Action.RESET || event == IAccessLevelListener.Action.REJECTED) {
			HistoryDataset dataset = currentDataset;
			// Before the first round of requests there is no dataset and nothing to clear.
			if (dataset == null)
				return;
			dataset.clearSpecialSeries();
			scheduleUpdate();
		}
	}

	private void requestData(List<CustomDate> dates) {
		if (collector.isDestroyed())
			return;
		// The previous round is taken out here and destroyed only in finally, after the new round
		// is set up. Its callbacks are thereby silenced even if this method throws.
		Destroyable old = collector.remove(requestLock, false); // cancels all requests
		try {
			requestedDates.clear();

			if (!dates.isEmpty() && !instruments.isEmpty()) {
				Collector requests = Destroyables.newCollector();
				collector.put(requestLock, requests);

				HistoryDataset dataset = new HistoryDataset(instruments, dates);
				currentDataset = dataset;

				// Whether the instruments are money-market is decided from the first instrument
				// alone. For money-market instruments the dataset is wrapped in a MoneyMarketRule
				// before being announced.
				boolean moneyMarket = Constraints.isMoneyMarket(Iterables.first(instruments.values()));
				PriceDataset rule = moneyMarket ? new MoneyMarketRule(dataset) : dataset;
				model.fire(new ChartDataEvent(model, rule));

				Log.d(this, "request data", dates);

				for (CustomDate date : dates) {
					// Stops issuing requests once this round's collector is destroyed.
					if (requests.isDestroyed())
						break;
					
					boolean queryHistory = true;
					if (isSpecialDate(date)) {
						requestPrices(date, dataset, requests);
						queryHistory = false;
					}
					if (queryHistory)
						requestHistory(date, dataset, requests);
				}
			}
			else {
				currentDataset = null;
				model.fire(new ChartDataEvent(model, HistoryDataset.emptyDataset));
			}
		}
		finally {
			Destroyables.silentDestroy(old);
		}
	}

	private void requestPrices(CustomDate date, HistoryDataset dataset, Collector requests) {
		// CURRENT is priced with the configured default price, and LAST_CLOSE with the close.
		MarkerPrice price = date == CustomDate.CURRENT ? ChartSettings.defaultPrice : MarkerPrice.CLOSE;
		for (MarketDataContract c : instruments.values()) {
			// Ties the record key to this controller, the symbol and the date.
			String key = this + "/" + c.getSymbol() + "/" + date;
			PriceUpdateListener listener = new PriceUpdateListener(this, requests, dataset, date, c);
			PriceRequest pr = new PriceRequest(key, c, ChartSettings.defaultSource, price, listener);
			requests.add( new RecordRequest(pr, model.getSettings()) );
		}
	}

	private void requestHistory(CustomDate date, HistoryDataset dataset, Collector requests) {
		// A query event is fired before each history request.
		model.fire(queryEvent);

		HistoryQueryCallback callback = new HistoryQueryCallback(this, requests, date, dataset);
		Destroyable d = priceSource.queryHistory(date, callback);
		requests.add(d);
	}

	private void scheduleUpdate() {
		if (collector.isDestroyed())
			return;
		scheduler.schedule();
	}

	/**
	 * Null samples are skipped, and the first changed sample ends the scan. An empty collection
	 * yields false.
	 */
	private static boolean containsChanges(Collection<PriceSample> series) {
		for (PriceSample v : series)
			if (v != null && v.isChanged())
				return true;
		return false;
	}

	private void showStatus() {
		// An empty set fires noDataEvent. Otherwise a localized message lists the dates joined by
		// ", ".
		String dates = Strings.join(", ", Strings.asStrings(requestedDates));

		ModelEvent event = noDataEvent;
		if (!dates.isEmpty()) {
			String msg = Language.getString("No_historical_data_for_sth", dates);
			event = WintabDataRef.ofName(msg);
		}
		model.fire(event);
	}

	// dates served by live price records instead of history queries
	static boolean isSpecialDate(CustomDate d) {
		return d == CustomDate.CURRENT || d == CustomDate.LAST_CLOSE;
	}

	// accessors for the callback classes of this package
	static PriceModel getModel(PriceHistoryController controller) {
		return controller.model;
	}

	static void triggerUpdate(PriceHistoryController controller) {
		controller.scheduleUpdate();
	}

	static boolean hasChanges(Collection<PriceSample> series) {
		return containsChanges(series);
	}

	static SortedSet<CustomDate> getRequestedDates(PriceHistoryController controller) {
		return controller.requestedDates;
	}

	static void refreshStatus(PriceHistoryController controller) {
		controller.showStatus();
	}
}
