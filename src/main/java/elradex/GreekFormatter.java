/*
 * Static helpers that format a price or quantity with a shared four-decimal format or with a
 * contract's own format, optionally forcing a digit count for one call. In INTEGER_SHORT mode each
 * method also formats the value truncated to int. If ErrorLog.sameText finds both texts equal, it
 * returns the text from the "0" pattern instead. NaN is formatted as an empty string before
 * ErrorLog.normalizeNumber is applied.
 */
package elradex;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import jclient.MarketDataContract;

import jutils.ErrorLog;
import jutils.NumberFormats;

/**
 * Formats option greeks; in INTEGER_SHORT mode a value that formats the same
 * as its integer part is shown as an integer.
 */
public class GreekFormatter {
	
	private GreekFormatter() {
		
	}

	/**
	 * The static block sets these four shared formats to exactly four fraction digits, so 1.5
	 * always shows four decimals unless a call overrides the digit count.
	 */
	private static final DecimalFormat priceFormat = new NumberFormats();
	private static final DecimalFormat qtyFormat = new NumberFormats();
	private static final DecimalFormat defaultFormat = new NumberFormats();
	private static final DecimalFormat bondFormat = new NumberFormats();
	private static final NumberFormat integerFormat = new NumberFormats(
			"0");
	static {
		priceFormat.setMaximumFractionDigits(4);
		priceFormat.setMinimumFractionDigits(4);
		qtyFormat.setMaximumFractionDigits(4);
		qtyFormat.setMinimumFractionDigits(4);
		defaultFormat.setMaximumFractionDigits(4);
		defaultFormat.setMinimumFractionDigits(4);
		bondFormat.setMaximumFractionDigits(4);
		bondFormat.setMinimumFractionDigits(4);
	}

	/**
	 * Decides whether to try the whole-number form of the result.
	 */
	private static boolean isIntegerShort(GreekFormatters$DisplayMode displayMode) {
		return displayMode == GreekFormatters$DisplayMode.INTEGER_SHORT;
	}

	/**
	 * Same test as isIntegerShort, but used to choose the contract's short price or size format.
	 */
	private static boolean isIntegerShortMode(GreekFormatters$DisplayMode displayMode) {
		return displayMode == GreekFormatters$DisplayMode.INTEGER_SHORT;
	}
	
	/**
	 * The "0" pattern prints no fraction digits, so 5.0 becomes "5"; NaN gives an empty string.
	 */
	private static String formatDouble(double value) {
		return Double.isNaN(value) ? "" : integerFormat.format(value);
	}

	/**
	 * With a digit count set, the format is switched to that many fraction digits for this call
	 * and then restored. For example, price 2.5 with digits 2 gives "2.50", and the shared format
	 * returns to four digits.
	 */
	private static String formatWithDigits(double price, DecimalFormat format, int digits) {
		boolean shouldOverrideDigits = isPrecisionSet(digits);
		int smallerMinimumFractionDigits = shouldOverrideDigits ?
				format.getMinimumFractionDigits() : Integer.MAX_VALUE;
		int smallerMaximumFractionDigits = shouldOverrideDigits ?
				format.getMaximumFractionDigits() : Integer.MAX_VALUE;

		if (shouldOverrideDigits) {
			format.setMinimumFractionDigits(digits);
			format.setMaximumFractionDigits(digits);
		}
		String res = Double.isNaN(price) ? "" : format.format(price);
		if (shouldOverrideDigits) {
			format.setMinimumFractionDigits(smallerMinimumFractionDigits);
			format.setMaximumFractionDigits(smallerMaximumFractionDigits);
		}
		return ErrorLog.normalizeNumber(res);
	}
	
	/**
	 * True when a non-negative digit count is given
	 */
	private static boolean isPrecisionSet(int digits) {
		// Integer.MAX_VALUE is treated like a negative count, meaning the format keeps its own
		// digit settings.
		return digits != Integer.MAX_VALUE && digits >= 0;
	}

	public static String formatPrice(double price, int digits, GreekFormatters$DisplayMode displayMode) {
		String res = formatWithDigits(price, priceFormat, digits);
		// Example: 5.0 gives "5.0000", and (int) 5.0 gives the same, so "5" is returned; 5.25
		// gives "5.2500" against "5.0000", so "5.2500" is kept.
		if (isIntegerShort(displayMode) && ErrorLog.sameText(res, formatWithDigits((int) price, priceFormat, digits)))
			return formatDouble(price);
		return res;
	}
	
	public static String formatQuantity(double price, int digits, GreekFormatters$DisplayMode displayMode) {
		String res = formatWithDigits(price, qtyFormat, digits);
		if (isIntegerShort(displayMode) && ErrorLog.sameText(res, formatWithDigits((int) price, qtyFormat, digits)))
			return formatDouble(price);
		return res;
	}
	
	public static String formatPriceFor(MarketDataContract contract, double price, int digits, GreekFormatters$DisplayMode displayMode) {
		DecimalFormat format;
		// Without a contract, the shared defaultFormat is used; with one, INTEGER_SHORT mode uses
		// the contract's short price format at its scale, and other modes use its regular price
		// format.
		if (contract != null) {
			if (isIntegerShortMode(displayMode))
				format = contract.getFormats().shortPriceFormat(contract.getScale());
			else
				format = contract.getFormats().priceFormat();
		} else {
			format = defaultFormat;
		}

		String res = formatWithDigits(price, format, digits);
		if (isIntegerShort(displayMode) && ErrorLog.sameText(res, formatWithDigits((int) price, format, digits)))
			return formatDouble(price);
		return res;
	}
	
	public static String formatQuantityFor(MarketDataContract contract, double price, int digits, GreekFormatters$DisplayMode displayMode) {
		DecimalFormat format;
		if (contract != null) {
			if (isIntegerShortMode(displayMode))
				format = contract.getFormats().shortSizeFormat(contract.getScale());
			else
				format = contract.getFormats().sizeFormat();
		} else {
			// Without a contract, quantities use bondFormat, which like the other shared formats
			// has four fixed fraction digits.
			format = bondFormat;
		}

		String res = formatWithDigits(price, format, digits);
		if (isIntegerShort(displayMode) && ErrorLog.sameText(res, formatWithDigits((int) price, format, digits)))
			return formatDouble(price);
		return res;		
	}
}
