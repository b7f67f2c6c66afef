package feature.spreadscanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import elrelin.ProcessEvent;
import elrelin.SecDef;

import jclient.AppContext;
import jclient.Contract2;
import jclient.PriceCallback;
import jclient.PriceSnapshot;
import jclient.PriceType;
import jclient.PriceUpdateListener;
import jclient.ProcessListener;
import jclient.RequestContext;
import jclient.record.KeepAlivePreference;
import jclient.record.QuoteRecord;

import jfix.InstrumentDetails;
import jfix.OptionChainRequest;

import jutils.ErrorLog;

import trader.option.logic.OptionTraderManager;

/**
 * Scans the vertical spreads of an underlying. The underlying's price makes the market that the
 * scan is priced against; the options of the content's expiry whose strikes lie in the market's
 * range are quoted, and each pair of neighbouring strikes gives a bull call and a bear put spread.
 * A spread's probabilities come from a lognormal price at expiry whose volatility the quotes of
 * its legs imply: centred on the forward for the market's basis and on the expected move for the
 * user's forecast.
 */
public class ColorScheme implements RequestContext {

	static final String BULL_CALL = "Bull call";
	static final String BEAR_PUT = "Bear put";

	private static final int QUOTE_TIMEOUT = 5000;
	private static final double MS_PER_YEAR = 365.25 * 24 * 3600 * 1000;

	private final ChartContext m_context;
	private final ScanContext m_scanContext;
	private final ResultTable m_table;
	private AccountSpecFactory m_market;

	public ColorScheme(ChartContext context, ScanContext scanContext, ResultTable table) {
		m_context = context;
		m_scanContext = scanContext;
		m_table = table;
	}

	/**
	 * Starts a scan of the content's underlying: its price comes first. Without an expiry the scan
	 * takes the nearest one that its option chain lists.
	 */
	public void scan() {
		final SpreadScannerContent content = m_context.getOrMakeContent();
		final Contract2 underlying = content.getUnderlying();
		if (underlying == null) {
			ErrorLog.error(" no underlying to scan");
			return;
		}
		if (content.getExpiry() != null) {
			requestPrice(underlying, new MarketPriceListener(this));
			return;
		}
		requestChain(underlying, content.getSymbol(), chain -> {
			content.setExpiry(nearestExpiry(chain));
			requestPrice(underlying, new MarketPriceListener(this));
		});
	}

	public AccountSpecFactory getMarket() {
		return m_market;
	}

	/** Prices the spreads of the market: asks for the option chain of its underlying. */
	public void setMarket(final AccountSpecFactory market) {
		m_market = market;
		requestChain(market.getUnderlying(), market.getSymbol(), chain -> onChain(market, chain));
	}

	private void requestChain(Contract2 underlying, String symbol, ProcessListener listener) {
		InstrumentDetails details = OptionTraderManager.mapSecType(underlying.getSecType());
		OptionChainRequest request = OptionChainRequest.create(symbol, details == null ? InstrumentDetails.DEFAULT : details,
				underlying.getExchange(), 0);
		AppContext.getInstance().getSecDefService().requestOptionChain(request, this, listener);
	}

	/** Quotes the calls and puts of the expiry whose strikes the market accepts. */
	private void onChain(final AccountSpecFactory market, ProcessEvent chain) {
		String expiry = m_context.getOrMakeContent().getExpiry();
		final Map<Double, Contract2[]> byStrike = new TreeMap<Double, Contract2[]>();
		for (SecDef option : chain.getResults()) {
			if (expiry == null || !expiry.equals(option.getExpiry()) || !market.accepts(option.getStrike())) {
				continue;
			}
			Contract2[] pair = byStrike.computeIfAbsent(option.getStrike(), k -> new Contract2[2]);
			pair[option.getRight() == 'P' ? 1 : 0] = AppContext.getInstance().getContracts().create(option);
		}
		final Map<Contract2, Double> prices = Collections.synchronizedMap(new java.util.HashMap<Contract2, Double>());
		List<Contract2> options = new ArrayList<Contract2>();
		for (Contract2[] pair : byStrike.values()) {
			for (Contract2 option : pair) {
				if (option != null) {
					options.add(option);
				}
			}
		}
		if (options.size() < 2) {
			ErrorLog.error(" no spreads for " + market + " at " + expiry);
			return;
		}
		final AtomicInteger pending = new AtomicInteger(options.size());
		for (final Contract2 option : options) {
			requestPrice(option, new PriceUpdateListener() {
				@Override
				public void onPriceUpdate(double price, QuoteRecord quote) {
					prices.put(option, price);
					done();
				}

				@Override
				public void onPriceFailed(boolean timeout) {
					done();
				}

				private void done() {
					if (pending.decrementAndGet() == 0) {
						SwingUtilities.invokeLater(() -> priceSpreads(market, byStrike, prices));
					}
				}
			});
		}
	}

	/** The first expiry of the chain that is not past (yyyyMMdd), or null. */
	private static String nearestExpiry(ProcessEvent chain) {
		String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
		String nearest = null;
		for (SecDef option : chain.getResults()) {
			String expiry = option.getExpiry();
			if (expiry != null && expiry.compareTo(today) >= 0 && (nearest == null || expiry.compareTo(nearest) < 0)) {
				nearest = expiry;
			}
		}
		return nearest;
	}

	/** Prices the bull call and bear put spread of each pair of neighbouring strikes. */
	private void priceSpreads(AccountSpecFactory market, Map<Double, Contract2[]> byStrike, Map<Contract2, Double> prices) {
		double years = Math.max((market.getExpiry().getTime() - System.currentTimeMillis()) / MS_PER_YEAR, 1.0 / 365);
		double forecast = m_context.getOrMakeContent().getForecastPrice(market.getPrice());
		List<Double> strikes = new ArrayList<Double>(byStrike.keySet());
		for (int i = 0; i + 1 < strikes.size(); i++) {
			double low = strikes.get(i);
			double high = strikes.get(i + 1);
			Contract2[] lowPair = byStrike.get(low);
			Contract2[] highPair = byStrike.get(high);
			for (int right = 0; right < 2; right++) {
				Double lowPrice = lowPair[right] == null ? null : prices.get(lowPair[right]);
				Double highPrice = highPair[right] == null ? null : prices.get(highPair[right]);
				if (lowPrice == null || highPrice == null) {
					continue;
				}
				boolean call = right == 0;
				ScanFilter filter = new ScanFilter(call ? BULL_CALL : BEAR_PUT, low, high);
				SpreadScannerOutcome outcome = price(filter, call, lowPrice, highPrice, market.getPrice(), forecast, years);
				new SpreadScannerResultHandler(this, filter, m_table).execute(outcome);
			}
		}
	}

	/**
	 * The outcome at expiry of the spread that buys the cheaper side: the lower call of a bull
	 * call spread, the higher put of a bear put spread.
	 */
	static SpreadScannerOutcome price(ScanFilter filter, boolean call, double lowPrice, double highPrice, double spot,
			double forecast, double years) {
		double low = filter.getLowStrike();
		double high = filter.getHighStrike();
		double width = high - low;
		double debit = call ? lowPrice - highPrice : highPrice - lowPrice;
		double sigma = (impliedVolatility(call, lowPrice, spot, low, years) + impliedVolatility(call, highPrice, spot, high, years)) / 2;
		double breakEven = call ? low + debit : high - debit;
		double delta = call ? nd1(spot, low, sigma, years) - nd1(spot, high, sigma, years)
				: nd1(spot, high, sigma, years) - nd1(spot, low, sigma, years);
		double[] market = probabilities(call, spot, low, high, breakEven, sigma, years);
		double[] custom = probabilities(call, forecast, low, high, breakEven, sigma, years);
		double fair = call ? callValue(forecast, low, sigma, years) - callValue(forecast, high, sigma, years)
				: callValue(forecast, high, sigma, years) + high - (callValue(forecast, low, sigma, years) + low);
		return new Outcome(filter, width - debit, debit, custom, fair, market, debit, delta, new double[] { breakEven });
	}

	/** The probabilities of the largest gain, the largest loss, any gain and any loss. */
	private static double[] probabilities(boolean call, double centre, double low, double high, double breakEven,
			double sigma, double years) {
		double aboveLow = above(centre, low, sigma, years);
		double aboveHigh = above(centre, high, sigma, years);
		double aboveBreakEven = above(centre, breakEven, sigma, years);
		return call ? new double[] { aboveHigh, 1 - aboveLow, aboveBreakEven, 1 - aboveBreakEven }
				: new double[] { 1 - aboveLow, aboveHigh, 1 - aboveBreakEven, aboveBreakEven };
	}

	/** The probability that a lognormal price centred on the forward ends above the level. */
	static double above(double forward, double level, double sigma, double years) {
		double sd = sigma * Math.sqrt(years);
		return normal((Math.log(forward / level) - sd * sd / 2) / sd);
	}

	private static double nd1(double spot, double strike, double sigma, double years) {
		double sd = sigma * Math.sqrt(years);
		return normal((Math.log(spot / strike) + sd * sd / 2) / sd);
	}

	/** The value of a call on the forward, with no discounting. */
	static double callValue(double forward, double strike, double sigma, double years) {
		double sd = sigma * Math.sqrt(years);
		double d1 = (Math.log(forward / strike) + sd * sd / 2) / sd;
		return forward * normal(d1) - strike * normal(d1 - sd);
	}

	/** The volatility at which the option's value is its price, found by bisection. */
	static double impliedVolatility(boolean call, double price, double spot, double strike, double years) {
		double low = 0.001;
		double high = 5;
		for (int i = 0; i < 60; i++) {
			double sigma = (low + high) / 2;
			double value = call ? callValue(spot, strike, sigma, years) : callValue(spot, strike, sigma, years) - spot + strike;
			if (value < price) {
				low = sigma;
			} else {
				high = sigma;
			}
		}
		return (low + high) / 2;
	}

	/** The standard normal distribution function. */
	static double normal(double x) {
		double t = 1 / (1 + 0.2316419 * Math.abs(x));
		double density = Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI);
		double tail = density * t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))));
		return x >= 0 ? 1 - tail : tail;
	}

	private static void requestPrice(Contract2 contract, final PriceUpdateListener listener) {
		PriceSnapshot snapshot = contract.getMarketData().getSnapshot(KeepAlivePreference.AS_IS);
		snapshot.requestPrice(PriceType.BIDASK_MIDPOINT, QUOTE_TIMEOUT, new PriceCallback(snapshot) {
			@Override
			public void onPrice(double price, QuoteRecord record) {
				listener.onPriceUpdate(price, record);
			}

			@Override
			public void onNoPrice(boolean invalidPrice) {
				listener.onPriceFailed(!invalidPrice);
			}
		});
	}

	static ChartContext getContentSource(ColorScheme scanner) {
		return scanner.m_context;
	}

	static ScanContext getScanContext(ColorScheme scanner) {
		return scanner.m_scanContext;
	}

	/** The outcome of one scanned spread, which is its only result. */
	private static final class Outcome extends SpreadScannerOutcome {

		private final List<SpreadScanResult> m_results;

		Outcome(ScanFilter filter, double maxGain, double maxLoss, double[] custom, double fairPrice, double[] market,
				double price, double delta, double[] breakEvens) {
			super(maxGain, maxLoss, custom[0], custom[1], custom[2], custom[3], fairPrice, market[0], market[1], market[2],
					market[3], price, delta, breakEvens, Double.MAX_VALUE);
			m_results = Collections.singletonList(
					new SpreadScanResult(filter.getStrategy(), filter.getLowStrike(), filter.getHighStrike(), this));
		}

		@Override
		public List<SpreadScanResult> getResults() {
			return m_results;
		}
	}
}
