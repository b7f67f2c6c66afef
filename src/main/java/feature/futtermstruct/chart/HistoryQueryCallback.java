/*
 * Handles the reply to one history query for one date. It records in the controller's set whether
 * that date lacks data, refreshes the status, stores the series, and schedules a chart update.
 * Once the request round's collector is destroyed, every reply is ignored.
 */
package feature.futtermstruct.chart;

import com.ib.jolt.util.Destroyables.Collector;

import feature.futtermstruct.Log;
import feature.volatilitylab.base.CustomDate;

import solleza.data.PriceSample;

import app.dependency.ValueResolver;

import java.util.Map;

import jclient.MarketDataContract;

class HistoryQueryCallback implements ValueResolver<CustomDate, Map<MarketDataContract, PriceSample>>
{
	final Collector collector;
	final CustomDate date;
	final HistoryDataset dataset;
	final PriceHistoryController controller;

	HistoryQueryCallback(PriceHistoryController controller, Collector collector, CustomDate date, HistoryDataset dataset) {
		this.controller = controller;
		this.collector = collector;
		this.date = date;
		this.dataset = dataset;
	}

	@Override
	public void onValue(CustomDate target, Map<MarketDataContract, PriceSample> series) {
		if (collector.isDestroyed())
			return;

		Log.d(controller, "query replied", date, target, series.size());
		// A reply with any changed sample removes the target from the no-data set. An empty or
		// unchanged reply adds it.
		boolean changes = PriceHistoryController.hasChanges(series.values());
		if (changes) {
			PriceHistoryController.getRequestedDates(controller).remove(target);
		}
		else {
			PriceHistoryController.getRequestedDates(controller).add(target);
		}
		PriceHistoryController.refreshStatus(controller);

		// Prices are stored under the requested date, not under the target reported by the reply.
		dataset.putPrices(this.date, series);
		PriceHistoryController.triggerUpdate(controller);
	}

	@Override
	public void onError(CustomDate target, String errorMessage) {
		if (collector.isDestroyed())
			return;

		// On failure the target is counted as lacking data, but nothing is written to the dataset.
		Log.i(controller, "query failed", date, target, errorMessage);
		PriceHistoryController.getRequestedDates(controller).add(target);
		PriceHistoryController.refreshStatus(controller);
	}
}
