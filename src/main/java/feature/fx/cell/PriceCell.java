/*
 * Splits a price into three display strings (first, middle, last) according to the tick rules and
 * display config, and keeps the raw price, indicator, market rules and highlight flag alongside
 * them. getOrCreate reads the price for one side from a PriceSource and either returns the
 * previous cell or builds a new one through the private quote constructor. All formatting happens
 * once, in the seven-argument constructor. The parts stay empty unless the cell is highlighted and
 * hasPrice holds.
 */
package feature.fx.cell;

import feature.fx.PriceDisplayConfig;

import jclient.record.MarketDataUnit;
import jclient.AppContext;

import jfix.InstrumentDetails;

import jutils.ErrorLog;

import jmarketrules.MarketRules;
import jmarketrules.PriceRule;

public class PriceCell {

	/**
	 * Zero price and no indicator, so hasPrice is false and every part is empty.
	 */
	public static final PriceCell EMPTY = new PriceCell("", "", "", 0, PriceIndicator.NONE, false);

	private static final double TEN = 10.0;
	private static final double HUNDRED = 100.0;
	private static final double THOUSAND = 1000.0;
	private static final double TEN_THOUSAND = 10000.0;

	private static final String FIFTY = "50";
	protected static final String HALF_FRACTION = "1/2";

	protected static final char HALF_CHAR = '\u00BD';
	protected static final String HALF_TEXT = String.valueOf(HALF_CHAR);

	private static final int DECIMAL_BASE = 10;

	// formatted price parts
	private final String m_first;
	private final String m_middle;
	private final String m_last;

	// unprocessed price
	private double m_price;

	private final PriceIndicator m_indicator;
	private final MarketRules m_marketRules;
	private final boolean m_isHighlighted;

	/**
	 * Price-format time when the cell was built, or wall-clock millis when not connected;
	 * getOrCreate reuses a cell only while the current format time still equals it.
	 */
	private long m_timestamp;

	public String getFirst() {
		return m_first;
	}

	public String getMiddle() {
		return m_middle;
	}

	public String getLast() {
		return m_last;
	}

	public double getPrice() {
		return m_price;
	}

	public MarketRules getMarketRules() {
		return m_marketRules;
	}

	/**
	 * Zero, negative and values that ErrorLog.isValid rejects all count as no price, which also
	 * disables formatting.
	 */
	public boolean hasPrice() {
		return (ErrorLog.isValid(m_price) && m_price > 0);
	}

	public PriceIndicator getIndicator() {
		return m_indicator;
	}

	private static AppContext getSession() {
		return AppContext.getInstance();
	}

	/**
	 * The old cell is returned only if it is non-null and the time, the quote's change test for
	 * this side, the indicator and the highlight flag all match; any other case builds a new cell.
	 */
	public static PriceCell getOrCreate(PriceCell priceCell, Quote quote, Side side, PriceSource source) {

		final PriceIndicator indicator = PriceIndicator.of(quote.getInstrument(), source, side);
		final long now = getSession().getClient().getMarket().getFormats().getPriceFormat().getTime();
		final double price = source.getPrice(side, quote.getInstrument());

		if (priceCell != null) {
			if (now == priceCell.m_timestamp) {
				if (!quote.hasChanged(side == Side.BID ? MarketDataUnit.BID_PRICE : MarketDataUnit.ASK_PRICE, price, priceCell.m_price)) {
					if (priceCell.m_indicator == indicator) {
						if (priceCell.m_isHighlighted == quote.isHighlighted()) {
							return priceCell;
						}
					}
				}
			}
		}

		return new PriceCell(quote, source, side, price, indicator);
	}

	/**
	 * The raw price is stored as is, while source.getDisplayPrice supplies the value that is
	 * actually split into parts.
	 */
	private PriceCell(Quote quote, PriceSource source, Side side, double price, PriceIndicator indicator) {
		this(price, source.getDisplayPrice(quote, side, price),
				getSession().getClient().getMarket().getFormats().getPriceFormat().getDisplayConfig(quote.getInstrument()),
				indicator, quote.isHighlighted(), source.getMarketRules(quote, side == Side.BID ? MarketDataUnit.BID_PRICE : MarketDataUnit.ASK_PRICE),
				getSession().getPreferences().getTickSizes().isCustom(quote.getInstrument()));
	}

	/**
	 * Uses the same value as both the stored and the formatted price.
	 */
	public PriceCell(double price, PriceDisplayConfig priceDisplayConfig, PriceIndicator indicator, boolean isHighlighted, MarketRules marketRules, boolean a_customTickSize) {
		this(price, price, priceDisplayConfig, indicator, isHighlighted, marketRules, a_customTickSize);
	}

	public PriceCell(double price, PriceIndicator indicator, boolean isHighlighted, MarketRules marketRules, boolean a_customTickSize) {
		this(price, PriceDisplayConfig.DEFAULT, indicator, isHighlighted, marketRules, a_customTickSize);
	}

	private PriceCell(double a_price, double a_processPrice, PriceDisplayConfig priceDisplayConfig, PriceIndicator indicator, boolean isHighlighted, MarketRules marketRules, boolean a_customTickSize) {

		m_isHighlighted = isHighlighted;
		m_price = a_price;
		m_indicator = indicator;
		m_marketRules = marketRules;

		m_timestamp = AppContext.isConnected() ? getSession().getClient().getMarket().getFormats().getPriceFormat().getTime() : System.currentTimeMillis();

		String first = "";
		String middle = "";
		String last = "";

		if (isHighlighted && hasPrice()) {

			double price = a_processPrice;
			// pricePrint starts as the tick size; decimalDigits is log10 of the denominator, so
			// 100 gives 2 and 8 gives about 0.90.
			double pricePrint = marketRules.getTickSize();
			double decimalDigits = log10(marketRules.getDenominator());
			double decimalPart = 0;
			double factorDecimal = 1.0;
			double factor10 = 1000.0;
			boolean unscaledTick = true;

			// Halves and quarters are formatted as if the tick were 0.01 with one decimal digit.
			if (marketRules.getNumerator() == 1 && (marketRules.getDenominator() == 2 || marketRules.getDenominator() == 4)) {
				pricePrint = 0.01;
				decimalDigits = 1;
			}

			// scale a tick that is not a power of ten until it becomes a whole number
			if (decimalDigits % 1 != 0 && marketRules.getDenominator() % 10.0F == 0) {
				int exponent = (int) Math.ceil(decimalDigits);
				double scaledTick;
				while ((scaledTick = pricePrint * Math.pow(DECIMAL_BASE, exponent)) % 1 != 0) {
					exponent++;
					decimalPart++;
				}
				decimalDigits = exponent;
				// Dividing by the scaled tick always leaves pricePrint as 10 to the minus
				// exponent.
				pricePrint /= scaledTick;
				unscaledTick = false;
				factor10 *= Math.pow(DECIMAL_BASE, decimalPart);
				factorDecimal = Math.pow(DECIMAL_BASE, Math.max(0.0, decimalPart - 1));
			}

			// Default layout pads the decimals of the price text, left-pads it to 8 characters and
			// cuts it at the configured offsets, which must lie within the padded text or
			// substring throws.
			if (!priceDisplayConfig.isCustomFormat()) {
				int maxIntegerPlaces = (int) (Math.ceil(decimalDigits) + 1);
				String priceStr = "" + price;
				int posDot = priceStr.indexOf('.');
				if (posDot == -1 && maxIntegerPlaces > 0) {
					priceStr += '.';
					posDot = priceStr.length() - 1;
				}
				for (int i = priceStr.length() - posDot - 1; i < maxIntegerPlaces; i++) {
					priceStr += '0';
				}
				// left-pad so the configured offsets can split the text
				while (priceStr.length() < 8) {
					priceStr = " " + priceStr;
				}
				first = priceStr.substring(0, priceDisplayConfig.getFirstEnd()).trim();
				middle = priceStr.substring(priceDisplayConfig.getFirstEnd(), priceDisplayConfig.getMiddleEnd()).trim();
				last = priceStr.substring(priceDisplayConfig.getMiddleEnd()).trim();
			} else {
				boolean padLast = true;
				// Non-decimal denominators show units, a count of ticks and "/den"; e.g. 101.375
				// with denominator 8 gives distance 811, so "101", "3" (later padded to "03") and
				// "/8".
				if (decimalDigits % 1 != 0) {
					last = "/" + marketRules.getDenominator();
					int distance = (int) Math.floor(price * marketRules.getDenominator());
					first = (distance / marketRules.getDenominator()) + "";
					middle = (distance % marketRules.getDenominator()) + "";
				} else if (pricePrint >= 1.0) {
					first = (int) Math.floor(price / 100.0) + "";
					middle = (int) Math.floor(price % 100.0) + "";
					last = "";
				} else if (pricePrint < 0.01) {
					double timesDec = 1.0 / (factor10 * pricePrint);
					price = Math.round(price / pricePrint) / factor10;
					boolean isFractional = false;
					int posDot = 0;
					boolean hasTail;
					// Continuing the example, 12.345 is above 1, so first becomes "1.23" and
					// middle "45", the usual big-figure and pip split.
					if (unscaledTick && price > 1000.0 * pricePrint * timesDec && !a_customTickSize) {
						first = Math.floor(price * 10.0 / 1.0) / (10.0 * timesDec) + "";
						middle = (int) Math.floor(Math.round(price * 1000.0) % 100.0) + "";
						last = "";
						isFractional = true;
						hasTail = first.endsWith(String.valueOf('0'));
					} else {
						first = Math.floor(price / 1.0) / timesDec + "";
						// Appends one zero when first has fewer than two decimals, so "1.2"
						// becomes "1.20".
						if (timesDec == 100.0) {
							posDot = first.indexOf('.');
							if (first.length() - posDot < 3) {
								first = first + '0';
							}
						}
						double tailFactor = 10000.0 * factorDecimal;
						double middleFactor = 100.0 * factorDecimal;
						middle = (int) Math.floor(Math.round(price * tailFactor) % tailFactor / middleFactor) + "";
						last = (int) Math.floor(Math.round(price * tailFactor) % middleFactor) + "";
						// With a custom tick of odd decimal count, a two-digit last ending in zero
						// keeps only its first digit and is not padded back.
						if (a_customTickSize && (PriceRule.getDecimals(pricePrint) % 2) != 0) {
							if (last.length() == 2 && last.charAt(1) == '0') {
								last = last.substring(0, 1);
							}
							padLast = false;
						}
						hasTail = first.endsWith(String.valueOf('0'));
					}

					// drop the trailing zero unless it is needed to reproduce the price
					if (hasTail && posDot == 0 && price > 10.0
							&& !ErrorLog.areEqual((Object) Double.valueOf(ErrorLog.parseDouble(first + middle + last)), (Object) Double.valueOf(a_price))) {
						first = first.substring(0, first.length() - 1);
					}

					if (isFractional) {
						int position = first.indexOf('.');
						// Required decimals are 0 for timesDec 1, otherwise floor(log10) + 1, so
						// timesDec 10 needs 2.
						int requiredDecimals = timesDec == 1.0 ? 0 : (int) log10(timesDec) + 1;
						if (position != -1) {
							while (first.substring(position + 1).length() < requiredDecimals) {
								first += '0';
							}
						}
					}
				} else if (a_price < 1000.0) {
					first = (int) Math.floor(price / 1.0) + String.valueOf('.');
					middle = (int) Math.floor(Math.round(price * 100.0) % 100.0) + "";
					last = "";
				} else {
					first = (int) Math.floor(price / 100.0) + "";
					middle = (int) Math.floor(price % 100.0) + "";
					last = (int) Math.floor(Math.round(price * 100.0) % 100.0) + "";
					if (marketRules.getDenominator() == 100) {
						if (last.indexOf('.') == -1) {
							if (last.length() == 1) {
								last = "0" + last;
							}
							last = '.' + last;
						}
					}
				}

				// Single digits get a leading zero so middle and last keep a fixed width.
				boolean middlePadded = middle.length() == 1;
				middle = middlePadded ? '0' + middle : middle;

				last = (padLast && last.length() == 1) ? '0' + last : last;

				int dotIndex = first.indexOf('.');
				// A trailing zero one place after the dot is dropped only when the joined parts no
				// longer parse back to the raw price.
				if (middlePadded && first.endsWith(String.valueOf('0')) && dotIndex == first.length() - 2
						&& !ErrorLog.areEqual((Object) Double.valueOf(ErrorLog.parseDouble(first + middle + last)), (Object) Double.valueOf(a_price))) {
					first = first.substring(0, first.length() - 1);
				}
			}
		}

		m_first = first;
		m_middle = middle;
		// In fraction mode a last part of "50" is shown as the one-half character when the
		// denominator is a multiple of ten.
		m_last = InstrumentDetails.FRACTION.toString().equals(priceDisplayConfig.getMode()) && ErrorLog.areEqual(FIFTY, last)
				&& m_marketRules.getDenominator() % 10L == 0 ? HALF_TEXT : last;
	}

	/**
	 * Parts that ErrorLog.isNotEmpty rejects become empty strings; market rules are a fixed 1/1
	 * and m_timestamp keeps its default of 0.
	 */
	private PriceCell(String first, String middle, String last, double price, PriceIndicator indicator, boolean isHighlighted) {
		m_isHighlighted = isHighlighted;
		m_first = ErrorLog.isNotEmpty(first) ? first : "";
		m_middle = ErrorLog.isNotEmpty(middle) ? middle : "";
		m_last = ErrorLog.isNotEmpty(last) ? last : "";
		m_price = price;
		m_marketRules = new MarketRules(1L, 1L);
		m_indicator = indicator;
	}

	public static double log10(double value) {
		return (Math.log10(value));
	}

	@Override
	public String toString() {
		return ("Price: m_first [" + m_first + "], m_middle [" + m_middle + "], m_last [" + m_last + "], m_price [" + m_price + "], m_indicator [" + m_indicator + "]");
	}
}
