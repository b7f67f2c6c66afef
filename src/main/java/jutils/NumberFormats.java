package jutils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * The client's decimal formats, and factories of the standard number, integer, currency and
 * percent formats. The formats made for a locale here are NumberFormats, so that they can be used
 * where a DecimalFormat is expected.
 */
public class NumberFormats extends DecimalFormat {
	private static final long serialVersionUID = 1L;

	public NumberFormats() {
	}

	public NumberFormats(String pattern) {
		super(pattern);
	}

	public NumberFormats(Locale locale) {
		this(((DecimalFormat) NumberFormat.getNumberInstance(locale)).toPattern(), DecimalFormatSymbols.getInstance(locale));
	}

	public NumberFormats(String pattern, Locale locale) {
		super(pattern, DecimalFormatSymbols.getInstance(locale));
	}

	public NumberFormats(String pattern, DecimalFormatSymbols symbols) {
		super(pattern, symbols);
	}

	private static NumberFormats copyOf(NumberFormat format, Locale locale) {
		if (format instanceof DecimalFormat) {
			DecimalFormat d = (DecimalFormat) format;
			NumberFormats result = new NumberFormats(d.toPattern(), d.getDecimalFormatSymbols());
			result.setParseIntegerOnly(d.isParseIntegerOnly());
			result.setRoundingMode(d.getRoundingMode());
			return result;
		}
		return new NumberFormats(locale);
	}

	public static NumberFormat getInstance(Locale locale) {
		return copyOf(NumberFormat.getInstance(locale), locale);
	}

	public static NumberFormat getNumberInstance(Locale locale) {
		return copyOf(NumberFormat.getNumberInstance(locale), locale);
	}

	public static NumberFormat getIntegerInstance(Locale locale) {
		return copyOf(NumberFormat.getIntegerInstance(locale), locale);
	}

	public static NumberFormat getCurrencyInstance(Locale locale) {
		return copyOf(NumberFormat.getCurrencyInstance(locale), locale);
	}

	public static NumberFormat getPercentInstance(Locale locale) {
		return copyOf(NumberFormat.getPercentInstance(locale), locale);
	}

	public static NumberFormat instance() {
		return getInstance(Locale.getDefault(Locale.Category.FORMAT));
	}

	public static NumberFormat instance(Locale locale) {
		return getInstance(locale);
	}

	public static NumberFormat numberInstance() {
		return getNumberInstance(Locale.getDefault(Locale.Category.FORMAT));
	}

	public static NumberFormat numberInstance(Locale locale) {
		return getNumberInstance(locale);
	}

	public static NumberFormat integerInstance() {
		return getIntegerInstance(Locale.getDefault(Locale.Category.FORMAT));
	}

	public static NumberFormat integerInstance(Locale locale) {
		return getIntegerInstance(locale);
	}

	public static NumberFormat currencyInstance() {
		return getCurrencyInstance(Locale.getDefault(Locale.Category.FORMAT));
	}

	public static NumberFormat currencyInstance(Locale locale) {
		return getCurrencyInstance(locale);
	}

	public static NumberFormat percentInstance() {
		return getPercentInstance(Locale.getDefault(Locale.Category.FORMAT));
	}

	public static NumberFormat percentInstance(Locale locale) {
		return getPercentInstance(locale);
	}

	public static NumberFormat forLocale(Locale locale) {
		return getNumberInstance(locale);
	}

	/** Grouped digits with up to ten decimals. */
	public static NumberFormat defaultFormat() {
		return new NumberFormats("#,##0.##########");
	}

	/** Grouped whole numbers, as for counts of bytes. */
	public static NumberFormat createFormat() {
		return new NumberFormats("#,##0");
	}

	/** Whole numbers without grouping. */
	public static NumberFormat wholeNumbers() {
		NumberFormats format = new NumberFormats("0");
		format.setParseIntegerOnly(true);
		return format;
	}
}
