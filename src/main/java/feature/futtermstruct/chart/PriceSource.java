package feature.futtermstruct.chart;

import app.dependency.ValueResolver;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables.CollectorView;

import feature.volatilitylab.base.CustomDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jclient.Contract2;
import jclient.record.KeepAlivePreference;

import ji18n.Language;

import solleza.data.ColumnSpecBuilder;
import solleza.data.MarkerPrice;

/**
 * Answers history queries for the instruments of a term structure from their market data: the
 * close is known for the last trading day; other days have no history here.
 */
final class PriceSource implements Destroyable {
	private final List<Contract2> instruments;
	private final CollectorView owner;

	PriceSource(Collection<Contract2> instruments, CollectorView owner) {
		this.instruments = new ArrayList<Contract2>(instruments);
		this.owner = owner;
	}

	/**
	 * Answers the query at once; the returned handle has nothing left to cancel.
	 */
	Destroyable queryHistory(CustomDate date, ValueResolver<CustomDate, Map<Contract2, ColumnSpecBuilder>> resolver) {
		if (owner.isDestroyed()) {
			return this;
		}
		if (!date.equals(CustomDate.LAST_CLOSE)) {
			resolver.onError(date, Language.getString("No_historical_data_for_sth", date));
			return this;
		}
		Map<Contract2, ColumnSpecBuilder> closes = new LinkedHashMap<Contract2, ColumnSpecBuilder>();
		for (Contract2 c : instruments) {
			closes.put(c, MarkerPrice.CLOSE.snapshot(c, KeepAlivePreference.CACHE_IS_OK));
		}
		resolver.onValue(date, closes);
		return this;
	}

	@Override
	public void destroy() {
		instruments.clear();
	}
}
