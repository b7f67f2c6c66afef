package feature.mutualfundcomparison;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;

import jclient.AppContext;
import jclient.ClientServices;
import jclient.MarketDataContract;

import jfix.FixMessage;
import jfix.SymbolUtils;

import solleza.data.DataBar;
import solleza.settings.DataFormat;
import solleza.settings.PriceSources;
import solleza.xml.Query;
import solleza.xml.QueryBuilder;
import solleza.xml.ResultSetBar;

import jutils.ArString;
import jutils.Callback;
import jutils.ErrorLog;
import jutils.Receiver;

/**
 * Turns the results of one comparison into its series: loads a year of daily bars of each fund of
 * a result and computes what the investment is worth in the funds day by day. The fund asked for
 * is the whole comparison when it stands alone; else the investment is spread evenly over the
 * other funds.
 */
class FundComparisonUpdater implements Receiver<FundComparisonResult> {
	private static final long YEAR_MS = 365L * 24 * 60 * 60 * 1000;

	private final FundComparisonModel model;
	private final FundSnapshot series;
	private final SortedMap<Integer, ResultSetBar> bars = new TreeMap<Integer, ResultSetBar>();
	private FundComparisonResult result;

	FundComparisonUpdater(FundComparisonModel model, FundSnapshot series) {
		this.model = model;
		this.series = series;
	}

	/** The bars are loaded off the thread that delivered the result. */
	@Override
	public void receive(FundComparisonResult result) {
		FundComparisonModel.getApplication().getExecutor().submit(new LoadResultTask(this, result));
	}

	/** Asks for the bars of each fund of the result; an earlier result's answers are dropped. */
	private void load(FundComparisonResult result) {
		List<MarketDataContract> funds = new ArrayList<MarketDataContract>();
		synchronized (this) {
			this.result = result;
			bars.clear();
			for (int i = 0; i < result.size(); i++) {
				funds.add(result.getContract(i));
			}
		}
		if (funds.isEmpty()) {
			series.setValues(result, new ArrayList<RankedEntry>());
			return;
		}
		long from = System.currentTimeMillis() - YEAR_MS;
		for (MarketDataContract fund : funds) {
			requestBars(fund, from, new ResultHandler(this, fund));
		}
	}

	/** Forgets the result of the fund compared before, so that its late bars are dropped. */
	synchronized void clear() {
		result = null;
		bars.clear();
	}

	private static void requestBars(final MarketDataContract fund, long from, final ResultHandler handler) {
		Query query = QueryBuilder.createQuery(fund, PriceSources.PRIMARY, false, from,
				SymbolUtils.toLocalSymbol(fund.getSymbol(), fund.getSecType()), DataFormat.ONE_DAY);
		final String requestId = query.requestId();
		AppContext context = AppContext.getInstance();
		final ClientServices registry = context.getQueryRegistry();
		registry.register(requestId, new Callback<FixMessage>() {
			@Override
			public void onEvent(FixMessage reply) {
				registry.unregister(requestId);
				handler.execute(readBars(fund, requestId, reply));
			}
		});
		if (!context.sendQuery(query, null)) {
			registry.unregister(requestId);
			handler.execute(new ResultSetBar(requestId));
		}
	}

	/** The daily bars "yyyyMMdd,open,high,low,close,volume" of the answer; an error gives none. */
	private static ResultSetBar readBars(MarketDataContract fund, String requestId, FixMessage reply) {
		ResultSetBar result = new ResultSetBar(requestId);
		ArString lines = reply.get("6559");
		if (reply.getFirst("58") != null || lines == null) {
			ErrorLog.warn("fund comparison: no bars for %s %s", fund, reply.getFirst("58"));
			return result;
		}
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		day.setTimeZone(TimeZone.getTimeZone("UTC"));
		for (String line : lines) {
			String[] fields = line.split(",");
			try {
				long start = day.parse(fields[0].trim()).getTime();
				DataBar bar = new DataBar(fund, start, start + DataFormat.ONE_DAY.getBarMillis());
				bar.addPrice(Double.parseDouble(fields[1].trim()));
				bar.addPrice(Double.parseDouble(fields[4].trim()));
				bar.setVolume(Double.parseDouble(fields[5].trim()));
				result.add(bar);
			} catch (ParseException | RuntimeException e) {
				ErrorLog.log("Unreadable bar \"" + line + "\" for " + fund + ": " + e);
			}
		}
		return result;
	}

	/** Keeps the bars of a fund; once every fund of the result has them, the series is computed. */
	void applyResult(MarketDataContract fund, ResultSetBar results) {
		Collection<MarketDataContract> funds = new ArrayList<MarketDataContract>();
		SortedMap<Integer, ResultSetBar> all;
		synchronized (this) {
			int index = indexOf(result, fund);
			if (index < 0) {
				return;
			}
			bars.put(index, results);
			if (bars.size() < result.size()) {
				return;
			}
			for (int i = 0; i < result.size(); i++) {
				funds.add(result.getContract(i));
			}
			all = new TreeMap<Integer, ResultSetBar>(bars);
		}
		FundComparisonModel.getApplication().getExecutor().submit(new ResultsDeliveryTask(this, funds, all));
	}

	private static int indexOf(FundComparisonResult result, MarketDataContract fund) {
		for (int i = 0; result != null && i < result.size(); i++) {
			if (result.getContract(i) == fund) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Computes the series from the bars of the funds, by their index in the result: the amount
	 * that the shares cost at the fund's last close is invested at each fund's first close.
	 */
	void applyResults(List<MarketDataContract> funds, SortedMap<Integer, ResultSetBar> results) {
		FundComparisonResult current;
		synchronized (this) {
			current = result;
		}
		if (current == null || funds.size() != current.size()) {
			return;
		}
		ResultSetBar own = results.get(0);
		double amount = FundComparisonModel.getInvestmentAmount(model);
		if (own != null && !own.getBars().isEmpty()) {
			amount = current.getShares() * own.getBars().get(own.getBars().size() - 1).getClose();
		}
		Map<Long, double[]> days = new TreeMap<Long, double[]>();
		int first = funds.size() > 1 ? 1 : 0;
		int count = funds.size() - first;
		for (Map.Entry<Integer, ResultSetBar> entry : results.entrySet()) {
			int index = entry.getKey();
			List<DataBar> fundBars = entry.getValue().getBars();
			if (fundBars.isEmpty()) {
				continue;
			}
			double start = fundBars.get(0).getClose();
			current.setValue(index, amount * fundBars.get(fundBars.size() - 1).getClose() / start);
			if (index < first) {
				continue;
			}
			for (DataBar bar : fundBars) {
				double[] sum = days.computeIfAbsent(bar.getStartTime(), k -> new double[2]);
				sum[0] += amount / count * bar.getClose() / start;
				sum[1]++;
			}
		}
		List<RankedEntry> values = new ArrayList<RankedEntry>();
		for (Map.Entry<Long, double[]> day : days.entrySet()) {
			if (day.getValue()[1] == count) {
				values.add(new RankedEntry(day.getKey(), day.getValue()[0]));
			}
		}
		series.setValues(current, values);
	}

	static void deliverResult(FundComparisonUpdater updater, FundComparisonResult result) {
		updater.load(result);
	}
}
