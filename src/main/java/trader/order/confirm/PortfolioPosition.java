/*
 * A position snapshot built either from one combo leg of an order or from a confirm record. It
 * holds the contract id, a signed size, the currency and a price taken from the contract's market
 * data.
 */
package trader.order.confirm;

import com.ib.jolt.ref.interest.Currency;

import ia.portfolio.PositionData;

import java.util.HashMap;

import jclient.MarketDataContract;
import jclient.PriceSnapshot;
import jclient.Quote;

import jalrorio.ComboLeg;

import cybezo.OrderLookup;

import jutils.ErrorLog;

class PortfolioPosition implements PositionData {
	private final int conid;
	private final double size;
	private final double price;
	private final Currency currency;

	@Override
	public int getConid() {
		return this.conid;
	}

	@Override
	public double getSize() {
		return this.size;
	}

	@Override
	public double getPrice() {
		return this.price;
	}

	@Override
	public Currency getCurrency() {
		return this.currency;
	}

	public PortfolioPosition(Quote quote, ComboLeg order) {
		final MarketDataContract contract = order.getContract();
		this.conid = contract.getConid();
		this.currency = ConfirmFactory.currencyOf(contract);
		// The sign is the product of the order's and the leg's side multipliers. For example,
		// multipliers 1 and -1 with quantity 10 and ratio 2 give a size of -20.
		final int sid = ConfirmFactory
				.sideMultiplier(quote.getSide())
				* ConfirmFactory.sideMultiplier(order.getSide());
		this.size = quote.getQuantity() * sid * order.getRatio();
		this.price = this.computePrice(contract);
	}

	/**
	 * A record contributes no leg ratio, so the size is just the quantity times the order's side
	 * multiplier.
	 */
	public PortfolioPosition(ConfirmRecord record) {
		this.conid = record.getContract().getConid();
		final Quote quote = record.getOrder();
		final int n = ConfirmFactory
				.sideMultiplier(quote.getSide());
		this.size = quote.getQuantity() * n;
		this.price = this.computePrice(record.getContract());
		this.currency = ConfirmFactory
				.currencyOf(record.getContract());
	}

	private double computePrice(MarketDataContract contract) {
		// The looked-up contract is preferred, and firstPresent falls back to the given contract.
		final MarketDataContract candidate = ErrorLog.firstPresent(new MarketDataContract[] {
				OrderLookup.lookup(contract), contract });
		if (MarketDataContract.isMissing(candidate)) {
			return Double.NaN;
		}
		final PriceSnapshot ps = candidate.getPriceSnapshot();
		// Prices are tried in this order: last, mark, close, bid, ask, prior close. The first one
		// ErrorLog.isValid accepts is used, and NaN is returned when none is valid.
		double price = ps.lastPrice();
		if (ErrorLog.isValid(price)) {
			return price;
		}
		price = ps.markPrice().value();
		if (ErrorLog.isValid(price)) {
			return price;
		}
		price = ps.closePrice();
		if (ErrorLog.isValid(price)) {
			return price;
		}
		price = ps.bidPrice();
		if (ErrorLog.isValid(price)) {
			return price;
		}
		price = ps.askPrice();
		if (ErrorLog.isValid(price)) {
			return price;
		}
		price = ps.priorClose();
		return ErrorLog.isValid(price) ? price : Double.NaN;
	}

	@Override
	public String toString() {
		// A HashMap is used, so the order of keys in the resulting string is not fixed.
		final HashMap<String, String> result = new HashMap<String, String>();
		result.put("conid", Integer.toString(this.conid));
		result.put("size", Double.toString(this.size));
		result.put("order size", Double.toString(this.size));
		result.put("currency", this.currency.toString());
		return result.toString();
	}
}
