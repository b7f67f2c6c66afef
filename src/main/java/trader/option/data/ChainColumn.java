package trader.option.data;

import jclient.MarketDataContract;
import jclient.PriceSnapshot;

import jcolumn.Column;

/**
 * A column of an option chain: the bid, ask or last price of the call or of the put of a row, or
 * the expiry or strike that both share.
 */
public class ChainColumn extends Column {
	public static final int BID = 0;
	public static final int ASK = 1;
	public static final int LAST = 2;
	public static final int EXPIRY = 3;
	public static final int STRIKE = 4;

	private final String m_header;
	private final boolean m_call;
	private final int m_field;

	public ChainColumn(int id, String header, boolean call, int field) {
		super(id);
		m_header = header;
		m_call = call;
		m_field = field;
	}

	@Override
	public String getHeaderText() {
		return m_header;
	}

	@Override
	public Object valueOf(Object row) {
		if (!(row instanceof OptionRow)) {
			return "";
		}
		OptionRow optionRow = (OptionRow) row;
		MarketDataContract call = optionRow.getContract();
		MarketDataContract put = optionRow.getCounterpart().getContract();
		MarketDataContract contract = m_call ? call : put;
		if (m_field == EXPIRY) {
			return call.getExpiry();
		}
		if (m_field == STRIKE) {
			return format(call.getStrike());
		}
		if (contract == null || optionRow.getCounterpart() == optionRow && m_call != isCall(call)) {
			return "";
		}
		PriceSnapshot quote = contract.getQuote();
		double price = m_field == BID ? quote.bidPrice() : m_field == ASK ? quote.askPrice() : quote.lastPrice();
		return price <= 0 ? "" : format(price);
	}

	private static boolean isCall(MarketDataContract option) {
		return option.getRight() != jfix.OptionRight.PUT;
	}
}
