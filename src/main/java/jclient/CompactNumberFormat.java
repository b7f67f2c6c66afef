/*
 * Turns long values into short text with K, M or B suffixes, in one of two modes chosen when the
 * object is built. With a pattern, format scales by a thousand, million or billion and formats
 * with that pattern. Without one, as for INSTANCE, it walks the fixed table of ranges, where each
 * band has its own format and suffix. Callers can also pass a range to try first, or use
 * formatByMagnitude for a fixed thousands or millions display.
 */
package jclient;

import java.text.NumberFormat;

import jutils.ErrorLog;
import jutils.NumberFormats;

/** Formats numbers with K, M and B suffixes. */
public class CompactNumberFormat {
    public static final CompactNumberFormat INSTANCE = new CompactNumberFormat();
    private final NumberFormat formatter;

	private static final NumberFormat 
			WHOLE = NumberFormats.wholeNumbers(),
			ONE_DECIMAL = new NumberFormats("#########.#"),
			ONE_DECIMAL_OPTIONAL = new NumberFormats("#########.##"),
			ZERO_ONE_DECIMAL = new NumberFormats("########0.0"),
			ZERO_TWO_DECIMALS = new NumberFormats("########0.00"),
			TWO_ZEROS = new NumberFormats("#########.00");
	
	/**
	 * ONE_BILLION is 1000 * 1000 * 1000 = 1,000,000,000, computed in long arithmetic.
	 */
	private static final long ONE_THOUSAND = 1000L, ONE_MILLION = ONE_THOUSAND * ONE_THOUSAND, ONE_BILLION = ONE_MILLION * ONE_THOUSAND;

	private CompactNumberFormat() {
		// A null pattern leaves formatter null, so format uses the range table.
		this((String)null); 
	}
	
	public CompactNumberFormat(String defaultPattern) {
		// without a pattern the range table is used
		formatter = ErrorLog.hasText(defaultPattern) ? new NumberFormats(defaultPattern) : null;
	}
	
	public String format(long n) {
		return formatter != null ? formatShort(n) : formatDefault(n);
	}

	/**
	 * Values below 1000 in magnitude are printed as plain digits. Larger values move up a unit
	 * when the smaller unit would print as 1000. For a pattern that prints 999.999 as "1000",
	 * 999,999 therefore becomes "1M" rather than "1000K". Anything that is not placed in K or M
	 * ends in the B branch.
	 */
	private String formatShort( long n) {
        long absoluteN = Math.abs( n);
        
        if( absoluteN < ONE_THOUSAND) {
            return String.valueOf( n);
        }
        else if( absoluteN < ONE_MILLION && !roundsToThousand( absoluteN / 1000.0)) {
            // The sign is kept because n, not absoluteN, is divided.
            return formatter.format( n / 1000.0) + "K";
        }
        else if( absoluteN < ONE_BILLION && !roundsToThousand( absoluteN / 1000000.0)) {
            return formatter.format( n / 1000000.0) + "M";
        }
        else {
            return formatter.format( n / 1000000000.0) + "B";
        }
    }

	/**
	 * Compares formatted text, not numbers, so the test follows whatever rounding the pattern
	 * applies.
	 */
	private boolean roundsToThousand( double v) {
		return formatter.format( v).equals( formatter.format( 1000.0));
	}
	
	/** Format with the built-in ranges. */
	public String formatDefault(long n) {
		return formatWithRangeAndSign(n, NumberRange.NONE, false);
	}

	/**
	 * Format number with specific range.
	 */
	public String formatWithRange(long n, NumberRange range) {
		return formatWithRangeAndSign(n, range, false);
	}
	
	/**
	 * Format number with specific range, falling back to the built-in ranges.
	 */
	public String formatWithRangeAndSign(long n, NumberRange range, boolean signed) {
		// The caller's range is tried first unless it is NONE. If it returns null, the scan falls
		// through to the table, and if no table row formats n, the result is the bare decimal
		// digits.
		String s = null;
		
		if (!NumberRange.isNone(range)) {
			s = range.formatSelected(n, signed);
			
			if (s != null) return s;
		}

		for (int i = 0; i < RANGES.length; i++) {
			NumberRange nr = RANGES[i];

			s = nr.format( n, signed); 
			
			if (s != null) return s;
		}
		return String.valueOf(n);
	}

	/**
	 * Both fixed ranges print with two decimals; this one begins at 999,500, the same bound as the
	 * first M row of the table.
	 */
	private static final NumberRange MILLIONS_RANGE = new NumberRange(ONE_THOUSAND * 999L + 500L, ONE_MILLION * 10L, TWO_ZEROS, "M", 1E06);
	private static final NumberRange THOUSANDS_RANGE = new NumberRange(ONE_THOUSAND, ONE_THOUSAND * 10L, TWO_ZEROS, "K", 1000.0);

	
	/**
	 * If n == Long.MAX_VALUE, return "" (empty).
	 * Else use millions format if signed, thousands format if not.
	 */
	public String formatByMagnitude( long n, boolean signed) {
		// Long.MAX_VALUE yields empty text, so it is never scaled and printed.
		if (n == Long.MAX_VALUE) return ""; 
		
		NumberRange nr = signed ? MILLIONS_RANGE : THOUSANDS_RANGE; 

		return nr.format(n);
	}

	/**
	 * Rows are ascending and contiguous, with each one starting at the previous one's upper bound:
	 * 0, 1,000, 10,000, 100,000, 999,500, 10 million, 100 million, 999.5 million, 10 billion, then
	 * up to Long.MAX_VALUE. The K band ends at 999,500, so 999,500 and above are handled by the M
	 * rows. The M band likewise ends at 999,500,000, after which the B rows take over.
	 */
	private static final NumberRange[] RANGES = {			
		new NumberRange( 0L,							ONE_THOUSAND,		WHOLE,				null,		1.0),
		new NumberRange( ONE_THOUSAND,					ONE_THOUSAND * 10L, ONE_DECIMAL_OPTIONAL,"K",		1000.0, ZERO_TWO_DECIMALS),
		new NumberRange( ONE_THOUSAND * 10L, 			ONE_THOUSAND * 100L,ONE_DECIMAL,		"K",		1000.0, ZERO_ONE_DECIMAL),
		new NumberRange( ONE_THOUSAND * 100L, 			ONE_THOUSAND * 999L + 500L, WHOLE,		"K",		1000.0),

		new NumberRange( ONE_THOUSAND * 999L + 500L,	ONE_MILLION * 10L,	ONE_DECIMAL_OPTIONAL,"M",		1E06, ZERO_TWO_DECIMALS),
		new NumberRange( ONE_MILLION * 10L, 			ONE_MILLION * 100L,ONE_DECIMAL,			"M",		1E06, ZERO_ONE_DECIMAL),
		new NumberRange( ONE_MILLION * 100L, 			ONE_MILLION * 999L + ONE_MILLION / 2, WHOLE,"M",	1E06),

		new NumberRange( ONE_MILLION * 999L + ONE_MILLION / 2, 			ONE_BILLION * 10L, ONE_DECIMAL_OPTIONAL,"B",1E09, ZERO_TWO_DECIMALS),
		new NumberRange( ONE_BILLION * 10L, Long.MAX_VALUE,		ONE_DECIMAL,			"B",		1E09, ZERO_ONE_DECIMAL),
	};
	
	/**
	 * Returns the first row that contains n, or NONE when no row does.
	 */
	public static NumberRange findRange(long n) {
		for (NumberRange nr : RANGES) {
			if (nr.contains(n)) return nr;
		}

		return NumberRange.NONE;
	}
}
