package jutils;

/**
 * Values with two decimals.
 */
public final class DecimalFormatter {

	private DecimalFormatter() {
	}

	public static String format(double value) {
		return new NumberFormats("#,##0.00").format(value);
	}
}
