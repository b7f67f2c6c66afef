/*
 * Stores price samples by date and instrument for a fixed set of requested dates, and serves them
 * as a dataset with dates as rows and instrument keys as columns. The constructor fixes both key
 * lists and creates one empty concurrent map per date. putPrices fills a date's map from a history
 * reply, and updatePrice stores single live samples. Both ignore dates outside the set. getValue
 * returns null wherever no sample exists, and destroy empties the outer map.
 */
package feature.futtermstruct.chart;

import com.ib.chart.data.DifferenceCategoryDataset;
import com.ib.chart.data.ReadOnlyCategoryDataset;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Maps;

import feature.futtermstruct.Log;
import feature.volatilitylab.base.CustomDate;

import solleza.data.PriceSample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.MarketDataContract;

final class HistoryDataset implements Destroyable, PriceDataset
{
	/**
	 * A shared instance with no rows, fired when there are no dates or no instruments to request.
	 */
	public static final PriceDataset emptyDataset = new EmptyComboRule(null);

	private final Map<CustomDate, Map<MarketDataContract, PriceSample>> seriesByDate;
	private final Map<String, MarketDataContract> instrumentsByKey;
	private final List<CustomDate> dates;
	private final List<String> instrumentKeys;

	public HistoryDataset(Map<String, MarketDataContract> instruments, List<CustomDate> dates) {
		this.instrumentsByKey = instruments;
		// Column order is the iteration order of the given map's key set at construction time.
		this.instrumentKeys = Collections.unmodifiableList( new ArrayList<String>(instruments.keySet()) );
		
		// Rows are a sorted, unmodifiable copy, so the caller's list is neither reordered nor
		// aliased.
		List<CustomDate> ds = new ArrayList<CustomDate>(dates);
		Collections.sort(ds);
		this.dates = Collections.unmodifiableList(ds);
		
		// Every per-date map is created here. Later writes never add a date, because putPrices and
		// updatePrice return early when a date is missing.
		this.seriesByDate = Maps.newConcurrentHashMap(dates.size());
		for (int size = instruments.size(), i = 0, e = dates.size(); i < e; ++i)
			seriesByDate.put( dates.get(i), Maps.<MarketDataContract, PriceSample>newConcurrentHashMap(size) );
		
		Log.d(this, "created", instrumentKeys.size(), this.dates);
	}

	@Override
	public void destroy() {
		seriesByDate.clear();
	}

	@Override
	public List<String> getColumnKeys() {
		return instrumentKeys;
	}

	@Override
	public List<CustomDate> getRowKeys() {
		return dates;
	}

	@Override
	public Double getValue(CustomDate date, String instrumentKey) {
		// An unknown date yields an empty map, so the lookup below returns null rather than
		// failing.
		Map<MarketDataContract, PriceSample> series = getSeries(date);
		MarketDataContract i = instrumentsByKey.get(instrumentKey);
		PriceSample v = series.get(i);
		return v == null ? null : v.getValue();
	}

	@Override
	public ReadOnlyCategoryDataset<String, CustomDate> toDataset() {
		// With no dates the dataset returns itself. Otherwise it wraps itself in a difference
		// dataset anchored at the first sorted row.
		return dates.isEmpty() ?  this : new DifferenceCategoryDataset<String, CustomDate, HistoryDataset>( this, getRowKeys().get(0) );
	}

	public void putPrices(CustomDate date, Map<MarketDataContract, PriceSample> forDate) {
		Map<MarketDataContract, PriceSample> series = seriesByDate.get(date);
		if (series == null) {
			Log.w(this, "series not found", date);
			return;
		}

		Log.d(this, "add to series", date, series.size(), forDate.size());
		series.putAll(forDate);
	}
	
	/**
	 * Returns true only when the sample is non-null, flagged as changed, belongs to a known date,
	 * and differs by equals from the sample it replaces. A sample not flagged as changed is
	 * neither stored nor reported.
	 */
	public boolean updatePrice(CustomDate date, MarketDataContract instrument, PriceSample price) {
		if (price == null)
			return false;
		
		boolean changed = false;
		if (price.isChanged()) {
			Map<MarketDataContract, PriceSample> series = seriesByDate.get(date);
			if (series == null) {
				Log.w(this, "series not found", date);
				return false;
			}

			PriceSample old = series.put(instrument, price);
			if (!price.equals(old)) {
				changed = true;
				Log.d(this, "update price", instrument, price);
			}
		}
		return changed;
	}
	
	/**
	 * Empties the maps of CURRENT and LAST_CLOSE but keeps those dates as keys, so later live
	 * updates for them are still accepted.
	 */
	public void clearSpecialSeries() {
		Iterator<CustomDate> it = seriesByDate.keySet().iterator();
		while (it.hasNext()) {
			CustomDate date = it.next();
			if (PriceHistoryController.isSpecialDate(date)) {
				Map<MarketDataContract, PriceSample> series = seriesByDate.get(date);
				if (series != null)
					series.clear();
			}
		}
	}
	
	private Map<MarketDataContract, PriceSample> getSeries(CustomDate date) {
		Map<MarketDataContract, PriceSample> series = seriesByDate.get(date);
		if (series == null)
			series = Collections.emptyMap();
		return series;
	}
}
