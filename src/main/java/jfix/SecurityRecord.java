/*
 * Holds one security's fields, read either from a TextCodec packet by numeric tag or from a line
 * of separated tokens. toString writes the fields back tab-separated in the line constructor's
 * order. withLimitPrice returns an adjusted copy through the private copy constructor and leaves
 * the original unchanged.
 */
package jfix;

import java.util.StringTokenizer;

import talrenex.Money;

public class SecurityRecord extends BaseSpec {
	private String symbol;
	private String name;
	
	private double price;
	
	/**
	 * unset if not given.
	 */
	private double limitPrice;
	private String currency;
	
	private double threshold;
	
	private String venue;
	private String note;
	
	public String getSymbol() {
		return symbol;
	}
	
	/** The execution id, tag 17: the field that the record keeps as its symbol. */
	public String getExecId() {
		return symbol;
	}

	/** The sending time, tag 52: the field that the record keeps as its note. */
	public String getSendingTime() {
		return note;
	}

	public double getPrice() {
		return price;
	}
	
	public String getCurrency() {
		return currency;
	}
	
	public Money getMoney() {
		// A new Money is built on each call from the current price and currency.
		return new Money(price, currency);
	}
	
	/**
	 * @return the limit price, MAX_VALUE if unset. 
	 */
	public double getLimitPrice() {
		// The unset marker test belongs to ErrorLog.isUnset; callers comparing against this limit
		// see MAX_VALUE as no limit.
		return jutils.ErrorLog.isUnset(limitPrice) ? Double.MAX_VALUE : limitPrice;
	}
	
	public double getThreshold() {
		return threshold;
	}
	public String getVenue() {
		return venue;
	}
	public String getNote() {
		return note;
	}
	
	/**
	 * Each field is read by its tag number; symbol comes from tag 17 and note from tag 52, which
	 * the two alias getters above return.
	 */
	public SecurityRecord(TextCodec packet) {
		symbol = packet.getString(17);
		name = packet.getString(37);
		currency = packet.getString(6381);
		price = packet.getDouble(6378);
		limitPrice = packet.getDouble(6099);
		threshold = packet.getDouble(236);
		venue = packet.getString(696);
		note = packet.getString(52);
	}
	
	private SecurityRecord(SecurityRecord other, double limitPrice) {
		symbol = other.symbol;
		name = other.name;
		currency = other.currency;
		price = other.price;
		this.limitPrice = limitPrice;
		threshold = other.threshold;
		venue = other.venue;
		note = other.note;
	}

	public SecurityRecord(String line) {
		// Tabs, commas and spaces all split tokens, so a name holding a space shifts every later
		// field. Missing tokens default to null strings, price 0, threshold MAX_VALUE and limit 0;
		// "ABC Acme 10.5 USD" leaves venue and note null.
		final StringTokenizer st = new StringTokenizer(line, "\t, ");
		symbol = st.hasMoreTokens() ? st.nextToken() : null;
		name = st.hasMoreTokens() ? st.nextToken() : null;
		price = st.hasMoreTokens() ? jutils.Numbers.parseDouble(st.nextToken()) : 0;
		currency = st.hasMoreTokens() ? st.nextToken() : null;
		threshold = st.hasMoreElements() ? jutils.Numbers.parseDouble(st.nextToken()) : Double.MAX_VALUE;
		venue = st.hasMoreElements() ? st.nextToken() : null;
		note = st.hasMoreElements() ? st.nextToken() : null;
		limitPrice = st.hasMoreElements() ? jutils.Numbers.parseDouble(st.nextToken()) : 0;
	}
	
	public SecurityRecord withLimitPrice(double limitPriceDiff) {
		// An unset difference returns this record itself. Otherwise a copy holds the difference
		// alone when the current limit is missing, or the sum, so limit 100 with difference -2
		// gives 98.
		return jutils.ErrorLog.isSet(limitPriceDiff) ? new SecurityRecord(this, jutils.ErrorLog.isMissing(limitPrice) ? limitPriceDiff : (limitPrice + limitPriceDiff)) : this;
	}

	/**
	 * return a tab separated string in the order read by the constructor.
	 */
	@Override
	public String toString() {
		return new StringBuilder()
			.append(symbol).append("\t")
			.append(name).append("\t")
			.append(price).append("\t")
			.append(currency).append("\t")
			.append(threshold).append("\t")
			.append(venue).append("\t")
			.append(note).append("\t")
			.append(limitPrice)
			.toString();
	}
	
	public boolean isFutureOrAdr() {
		// True only for symbols starting "F-" or "A-"; a null symbol gives false.
		return 
		  symbol == null ? false : (symbol.startsWith("F-") 
		                                   || symbol.startsWith("A-"));
	}
}
