package feature.formatter;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * A number format that abbreviates large values with K, M and B suffixes: 1,234 stays 1,234 and
 * 12,345,678 becomes 12M, or 12.3M with a decimal.
 */
public class FormatterSettings extends NumberFormat {
	public static final String thousandSuffix = "K";
	public static final String millionSuffix = "M";
	public static final String billionSuffix = "B";

	private static final double THOUSAND = 1000d;
	/** Values below this size are written in full. */
	private static final double ABBREVIATE_FROM = 10000d;

	private final DecimalFormat m_format;

	/**
	 * @param decimal write one decimal digit
	 * @param trimZero leave out a decimal digit that is zero, e.g. 2 rather than 2.0
	 */
	public FormatterSettings(boolean decimal, boolean trimZero) {
		m_format = new DecimalFormat(!decimal ? "#,##0" : trimZero ? "#,##0.#" : "#,##0.0");
	}

	@Override
	public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
		double value = number;
		String suffix = "";
		if (Math.abs(value) >= ABBREVIATE_FROM) {
			value /= THOUSAND;
			suffix = thousandSuffix;
			if (Math.abs(value) >= THOUSAND) {
				value /= THOUSAND;
				suffix = millionSuffix;
				if (Math.abs(value) >= THOUSAND) {
					value /= THOUSAND;
					suffix = billionSuffix;
				}
			}
		}
		return m_format.format(value, toAppendTo, pos).append(suffix);
	}

	@Override
	public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
		return format((double) number, toAppendTo, pos);
	}

	/** Reads a number written by this format, with or without its suffix. */
	@Override
	public Number parse(String source, ParsePosition parsePosition) {
		Number number = m_format.parse(source, parsePosition);
		if (number == null) {
			return null;
		}
		int index = parsePosition.getIndex();
		double factor = 1;
		if (source.startsWith(thousandSuffix, index)) {
			factor = THOUSAND;
		} else if (source.startsWith(millionSuffix, index)) {
			factor = THOUSAND * THOUSAND;
		} else if (source.startsWith(billionSuffix, index)) {
			factor = THOUSAND * THOUSAND * THOUSAND;
		}
		if (factor != 1) {
			parsePosition.setIndex(index + 1);
		}
		return number.doubleValue() * factor;
	}
}
