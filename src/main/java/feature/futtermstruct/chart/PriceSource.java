package feature.futtermstruct.chart;

import app.dependency.ValueResolver;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables.CollectorView;

import feature.volatilitylab.base.CustomDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

import jfix.FixMessage;
import jfix.SymbolUtils;

import ji18n.Language;

import jutils.ArString;
import jutils.Callback;

import solleza.data.PriceSample;
import solleza.data.MarkerPrice;
import solleza.settings.DataFormat;
import solleza.settings.PriceSources;
import solleza.xml.Query;
import solleza.xml.QueryBuilder;

/**
 * Answers history queries for the instruments of a term structure: the close of the last trading
 * day from their market data, the close of an earlier day from the daily bars of the historical
 * data server (the last bar on or before the day).
 */
final class PriceSource implements Destroyable {
	/** How far before the day the daily bars are asked for, so that a holiday still finds a bar. */
	private static final long LOOKBACK_MILLIS = 10 * 86400000L;

	private final List<MarketDataContract> instruments;
	private final CollectorView owner;

	PriceSource(Collection<MarketDataContract> instruments, CollectorView owner) {
		this.instruments = new ArrayList<MarketDataContract>(instruments);
		this.owner = owner;
	}

	/**
	 * Answers the last close at once and sends a query for each instrument for other days; the
	 * returned handle drops the queries that have not been answered.
	 */
	Destroyable queryHistory(CustomDate date, ValueResolver<CustomDate, Map<MarketDataContract, PriceSample>> resolver) {
		if (owner.isDestroyed()) {
			return this;
		}
		if (date.equals(CustomDate.LAST_CLOSE)) {
			Map<MarketDataContract, PriceSample> closes = new LinkedHashMap<MarketDataContract, PriceSample>();
			for (MarketDataContract c : instruments) {
				closes.put(c, MarkerPrice.CLOSE.snapshot(c, KeepAlivePreference.CACHE_IS_OK));
			}
			resolver.onValue(date, closes);
			return () -> {
			};
		}
		final List<String> requestIds = new ArrayList<String>();
		for (MarketDataContract c : instruments) {
			String requestId = sendQuery(c, date, resolver);
			if (requestId != null) {
				requestIds.add(requestId);
			}
		}
		return () -> {
			for (String requestId : requestIds) {
				AppContext.getInstance().getQueryRegistry().unregister(requestId);
			}
		};
	}

	/** @return the id of the query sent, or null when it could not be sent */
	private static String sendQuery(final MarketDataContract contract, final CustomDate date,
			final ValueResolver<CustomDate, Map<MarketDataContract, PriceSample>> resolver) {
		final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
		long from;
		try {
			from = dayFormat.parse(date.getDate()).getTime() - LOOKBACK_MILLIS;
		}
		catch (ParseException e) {
			resolver.onError(date, e.getMessage());
			return null;
		}
		Query query = QueryBuilder.createQuery(contract, PriceSources.PRIMARY, false, from,
				SymbolUtils.toLocalSymbol(contract.getSymbol(), contract.getSecType()), DataFormat.ONE_DAY);
		final String requestId = query.requestId();
		final AppContext context = AppContext.getInstance();
		// the reply goes to the handler registered under the query's id, once
		context.getQueryRegistry().register(requestId, new Callback<FixMessage>() {
			@Override
			public void onEvent(FixMessage reply) {
				double close = closeOn(date.getDate(), reply.get("6559"));
				if (reply.getFirst("58") != null || Double.isNaN(close)) {
					resolver.onError(date, Language.getString("No_historical_data_for_sth", date));
					return;
				}
				resolver.onValue(date, Collections.singletonMap(contract,
						new PriceSample(close, System.currentTimeMillis(), true)));
			}
		});
		if (!context.sendQuery(query, null)) {
			context.getQueryRegistry().unregister(requestId);
			resolver.onError(date, Language.getString("No_historical_data_for_sth", date));
			return null;
		}
		return requestId;
	}

	/**
	 * The close of the last bar on or before the day; the bars are lines
	 * "date,open,high,low,close,volume" with the date as yyyyMMdd. NaN when there is none.
	 */
	private static double closeOn(String day, ArString bars) {
		double close = Double.NaN;
		String best = null;
		if (bars == null) {
			return close;
		}
		for (String line : bars) {
			String[] fields = line.split(",");
			if (fields.length < 5) {
				continue;
			}
			String barDay = fields[0].trim();
			if (barDay.compareTo(day) <= 0 && (best == null || barDay.compareTo(best) > 0)) {
				try {
					close = Double.parseDouble(fields[4].trim());
					best = barDay;
				}
				catch (NumberFormatException e) {
					// an unreadable bar is left out
				}
			}
		}
		return close;
	}

	@Override
	public void destroy() {
		instruments.clear();
	}
}
