/*
 * Handles live price updates for one instrument on one date. It writes each sample into the
 * dataset and schedules a chart update only when updatePrice reports a real change. Once its
 * request round's collector is destroyed, every value is ignored.
 */
package feature.futtermstruct.chart;

import com.ib.jolt.util.Destroyables.Collector;

import feature.volatilitylab.base.CustomDate;

import solleza.data.PriceSample;

import jalrotor.models.Callback;

import jclient.MarketDataContract;

class PriceUpdateListener implements Callback<PriceSample>
{
	final PriceHistoryController controller;
	final Collector collector;
	final HistoryDataset dataset;
	final CustomDate date;
	final MarketDataContract instrument;

	PriceUpdateListener(PriceHistoryController controller, Collector collector, HistoryDataset dataset, CustomDate date, MarketDataContract instrument) {
		this.controller = controller;
		this.collector = collector;
		this.dataset = dataset;
		this.date = date;
		this.instrument = instrument;
	}
	
	@Override
	public void execute(PriceSample value) {
		if (collector.isDestroyed())
			return;
		// A null sample, an unflagged sample, or an equal sample returns false, so no update is
		// scheduled.
		if (dataset.updatePrice(date, instrument, value))
			PriceHistoryController.triggerUpdate(controller);
	}
}
