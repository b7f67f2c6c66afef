package jutils;

import java.text.DecimalFormat;

/**
 * A decimal format of amounts.
 */
public class DecimalNumberFormat extends DecimalFormat {
	private static final long serialVersionUID = 1L;

	public DecimalNumberFormat(String pattern) {
		super(pattern);
	}

	/** Grouped, with up to two decimals. */
	public static DecimalNumberFormat getDefault() {
		return new DecimalNumberFormat("#,##0.##");
	}
}
