package solleza.update;

import java.util.Date;

import jclient.MarketDataContract;
import jclient.MarketData;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;
import jclient.record.QuoteRecord;

import jutils.ErrorLog;

/**
 * The live quote of one bar updater's contract: the bid and ask collected since the last bar was
 * written, the state of the averaging quote updater, and the quote state of the current bar.
 */
public class UpdateContext
{
	public static final UpdateLabel BID_ASK = new UpdateLabel("bid/ask", new BidAskUpdater(), null);
	public static final UpdateLabel BID_ASK_SIMPLE = new UpdateLabel("bid/ask simple", null, null);
	public static final UpdateLabel NAV_BID_ASK = new UpdateLabel("nav bid/ask", new NavBidAskUpdater(), null);
	public static final UpdateLabel FIVE_SEC_BARS = new UpdateLabel("5 sec bars", null, null);
	public static final UpdateLabel TRADES = new UpdateLabel("trades", null, null);
	public static final UpdateLabel MIDPOINT = new UpdateLabel("midpoint", null, new MidpointMode());
	public static final UpdateLabel INDICATIVE_AUCTION = new UpdateLabel("indicative auction", null,
			new IndicativeAuctionMode());

	private final MarketDataContract contract;
	private final UpdateLabel label;
	private final QuoteState state;
	private QuoteAccumulator bidState;
	private QuoteAccumulator askState;
	private double bid = Double.MAX_VALUE;
	private double ask = Double.MAX_VALUE;
	private double lastBid = Double.MAX_VALUE;
	private double lastAsk = Double.MAX_VALUE;
	private boolean incomplete = true;
	private boolean changed;

	UpdateContext(MarketDataContract contract, UpdateLabel label)
	{
		this.contract = contract;
		this.label = label;
		this.state = new QuoteState(contract);
		if (label.getQuotes() != null)
			label.getQuotes().initState(this);
	}

	public QuoteState getQuoteState()
	{
		return state;
	}

	MarketData getMarketData()
	{
		return contract.getMarketData();
	}

	PriceSnapshot getRecord()
	{
		return getMarketData().getSnapshot(KeepAlivePreference.AS_IS);
	}

	QuoteRecord getQuote()
	{
		return getRecord();
	}

	double getBid()
	{
		return bid;
	}

	void setBid(double bid)
	{
		this.bid = bid;
	}

	double getAsk()
	{
		return ask;
	}

	void setAsk(double ask)
	{
		this.ask = ask;
	}

	void setLastBid(double lastBid)
	{
		this.lastBid = lastBid;
	}

	void setLastAsk(double lastAsk)
	{
		this.lastAsk = lastAsk;
	}

	boolean isIncomplete()
	{
		return incomplete;
	}

	void setIncomplete(boolean incomplete)
	{
		this.incomplete = incomplete;
	}

	void setChanged(boolean changed)
	{
		this.changed = changed;
	}

	static QuoteAccumulator getBidState(UpdateContext ctx)
	{
		return ctx.bidState;
	}

	static void setBidState(UpdateContext ctx, QuoteAccumulator state)
	{
		ctx.bidState = state;
	}

	static QuoteAccumulator getAskState(UpdateContext ctx)
	{
		return ctx.askState;
	}

	static void setAskState(UpdateContext ctx, QuoteAccumulator state)
	{
		ctx.askState = state;
	}

	/**
	 * The contract's record changed: the quote updater or the plain quote takes the new bid and
	 * ask, and the price mode or the last trade gives the price.
	 */
	void onChange()
	{
		QuoteRecord quote = getQuote();
		if (quote == null)
			return;
		AbstractQuoteUpdater quotes = label.getQuotes();
		if (quotes != null)
		{
			quotes.checkThresholds(this);
		}
		else
		{
			bid = quote.getBid();
			ask = quote.getAsk();
			incomplete = !ErrorLog.isValid(bid) || !ErrorLog.isValid(ask);
			changed = true;
		}
		PriceMode mode = label.getMode();
		if (mode != null && mode.isActive(this))
		{
			if (mode.hasPrice(this))
				state.setLabelValue(mode.getPrice(this));
		}
		if (quote.hasLast())
			state.setTrade(quote.getLast(), quote.getLastSizeValue());
		state.setQuote(currentBid(), currentAsk());
	}

	/**
	 * The bar ends: its quote gets the interval's values, and the next interval starts at the
	 * given time.
	 */
	void closeBar(Date nextStart)
	{
		state.setQuote(currentBid(), currentAsk());
		AbstractQuoteUpdater quotes = label.getQuotes();
		if (quotes != null)
		{
			quotes.updateQuotes(this);
			quotes.resetState(this, nextStart);
		}
		else
		{
			lastBid = bid;
			lastAsk = ask;
			changed = false;
		}
		state.startBar();
	}

	private double currentBid()
	{
		AbstractQuoteUpdater quotes = label.getQuotes();
		return quotes != null ? quotes.computeBid(this) : bid;
	}

	private double currentAsk()
	{
		AbstractQuoteUpdater quotes = label.getQuotes();
		return quotes != null ? quotes.computeAsk(this) : ask;
	}

	@Override
	public String toString()
	{
		return label + " " + state + " last " + lastBid + "/" + lastAsk + (incomplete ? " incomplete" : "");
	}
}
