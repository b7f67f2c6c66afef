package feature.formatter;

import jutils.ErrorLog;

public class KiloNumberFormatter {

	private static final int lowerLimit = -99999;
	private static final int upperLimit = 99999;

	/**
	 * Formats a value; outside -99999 to 99999 it is divided by a thousand or a million and gets the matching suffix.
	 * Returns an empty string when the value is rejected by ErrorLog.isValid.
	 */
    public static String format( double value) {
        if (!ErrorLog.isValid( value)) {
            return "";
        }
    	int denominator = 1;
        String suffix = "";

    	boolean withinLimit = isWithinLimits( value);

        if (!withinLimit) {
	    	// The thousand range uses the same ±99999 limits, so 150000 gives 150 with the
	    	// thousand suffix. Anything beyond 99,999,000 gets the million suffix, however large
	    	// it is, and the quotient is not rounded here.
	    	boolean withinLimitInK = isWithinLimits( value / 1000);
	    	if (!withinLimitInK) {
	        	denominator = 1000000;
	            suffix = FormatterSettings.millionSuffix;
	    	} else {
	    		denominator = 1000;
	    		suffix = FormatterSettings.thousandSuffix;
	    	}
		}

		return ErrorLog.formatNumber( value / denominator) + suffix;
    }

    private static boolean isWithinLimits( double value) {
        // the negated comparison also rejects NaN
        if (!(value >= lowerLimit)) {
            return false;
        }
        if (value > upperLimit) {
            return false;
        }
    
        return true;
    }

}
