package feature.spreadscanner;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import elrelin.ProcessEvent;
import elrelin.SecDef;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.PriceCallback;
import jclient.PriceSnapshot;
import jclient.PriceType;
import jclient.PriceUpdateListener;
import jclient.ProcessListener;
import jclient.RequestContext;
import jclient.record.KeepAlivePreference;
import jclient.record.QuoteRecord;

import jfix.FixMessage;
import jfix.FixRequest;
import jfix.InstrumentDetails;
import jfix.OptionChainRequest;

import jutils.ArString;
import jutils.ErrorLog;
import jutils.MessageListener;
import jutils.crypt.Base64Util;

import trader.common.tag.Tag;
import trader.option.logic.OptionTraderManager;

/**
 * Scans the vertical spreads of an underlying. The underlying's price makes the market that the
 * scan is priced against; the scan request (kind 153) asks the server for the spreads of the
 * content's expiry whose strikes lie in the market's range, at that price, with the probability
 * basis of the configuration and the price that the user's expected move gives. The server's
 * answer holds the spreads ranked under that basis, each with its strategy, its strikes and its
 * outcome at expiry as SpreadScannerOutcome reads it; each fills a row of the result table.
 */
public class SpreadScanner implements RequestContext, MessageListener<FixMessage> {

	static final int SPREAD_SCAN = 153;

	private static final int QUOTE_TIMEOUT = 5000;
	private static final AtomicInteger s_nextId = new AtomicInteger(1);

	private final SpreadScannerContext m_context;
	private final ScanContext m_scanContext;
	private final ResultTable m_table;
	private final String m_id = "SS" + s_nextId.getAndIncrement();
	private ScanMarket m_market;

	public SpreadScanner(SpreadScannerContext context, ScanContext scanContext, ResultTable table) {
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
		final MarketDataContract underlying = content.getUnderlying();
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

	/** Sends the scan request of the market; the answer fills the table. */
	public void setMarket(final ScanMarket market) {
		m_market = market;
		final SpreadScannerContent content = m_context.getOrMakeContent();
		final SpreadScannerConfig config = m_context.getConfig();
		AppContext.getInstance().addMessageListener(this);
		AppContext.getInstance().send(new FixRequest() {
			@Override
			public void writeFields(StringBuffer sb) {
				appendField(sb, 6040, SPREAD_SCAN);
				appendField(sb, 6556, m_id);
				appendField(sb, 6587, SpreadScannerRequestField.RequestType.ScanReq.fieldValue());
				appendField(sb, 6008, market.getUnderlying().getConid());
				appendField(sb, 200, content.getExpiry());
				appendField(sb, 44, market.getPrice());
				if (market.getLowerBound() > 0) {
					appendField(sb, 6588, market.getLowerBound());
				}
				if (market.getUpperBound() < Double.MAX_VALUE) {
					appendField(sb, 6589, market.getUpperBound());
				}
				appendField(sb, 6569, config == null ? null : config.getProbBasisType().name());
				appendField(sb, 6570, content.getForecastPrice(market.getPrice()));
			}
		});
	}

	private void requestChain(MarketDataContract underlying, String symbol, ProcessListener listener) {
		InstrumentDetails details = OptionTraderManager.mapSecType(underlying.getSecType());
		OptionChainRequest request = OptionChainRequest.create(symbol, details == null ? InstrumentDetails.DEFAULT : details,
				underlying.getExchange(), 0);
		AppContext.getInstance().getSecDefService().requestOptionChain(request, this, listener);
	}

	/** The answer to the scan: each spread that it ranks goes to the table, best first. */
	@Override
	public void onMessage(FixMessage message) {
		if (!String.valueOf(SPREAD_SCAN).equals(message.getFirst("6040")) || !m_id.equals(message.getFirst("6556"))) {
			return;
		}
		AppContext.getInstance().removeMessageListener(this);
		final int count = message.contains("6576") ? message.getInt("6576") : 0;
		if (count == 0) {
			ErrorLog.error(" no spreads for " + m_market + ": " + message.getFirst("58"));
			return;
		}
		ArString strategies = message.get("6577");
		ArString strikes = message.get("202");
		ArString outcomes = message.get("6579");
		final List<ScanFilter> filters = new ArrayList<ScanFilter>();
		final List<SpreadScannerOutcome> results = new ArrayList<SpreadScannerOutcome>();
		try {
			for (int i = 0; i < count; i++) {
				ScanFilter filter = new ScanFilter(Tag.toDisplayText(strategies.get(i)), Double.parseDouble(strikes.get(2 * i)),
						Double.parseDouble(strikes.get(2 * i + 1)));
				filters.add(filter);
				results.add(new Outcome(filter, Base64Util.decode(outcomes.get(i))));
			}
		} catch (IOException | RuntimeException e) {
			ErrorLog.error(" invalid spreads for " + m_market + ": " + e);
			return;
		}
		SwingUtilities.invokeLater(() -> {
			for (int i = 0; i < count; i++) {
				new SpreadScannerResultHandler(this, filters.get(i), m_table).execute(results.get(i));
			}
		});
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

	private static void requestPrice(MarketDataContract contract, final PriceUpdateListener listener) {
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

	static SpreadScannerContext getContentSource(SpreadScanner scanner) {
		return scanner.m_context;
	}

	static ScanContext getScanContext(SpreadScanner scanner) {
		return scanner.m_scanContext;
	}

	/** The outcome of one scanned spread, read from the server's record, which is its only result. */
	private static final class Outcome extends SpreadScannerOutcome {

		private final List<SpreadScanResult> m_results;

		Outcome(ScanFilter filter, byte[] record) throws IOException {
			readFrom(new DataInputStream(new ByteArrayInputStream(record)));
			m_results = Collections.singletonList(
					new SpreadScanResult(filter.getStrategy(), filter.getLowStrike(), filter.getHighStrike(), this));
		}

		@Override
		public List<SpreadScanResult> getResults() {
			return m_results;
		}
	}
}
