/*
 * Turns numeric label texts into display strings, either by a digit budget (formatDecimals,
 * formatText, setLabelDecimals) or by a fixed "#.###" pattern (formatLabel, alignLabelPair). Both
 * text paths drop a trailing billions, millions or thousands suffix from the check, format the
 * value ErrorLog.parseDouble returns for the full text, then append the same suffix again. Labels
 * are only rewritten when the new text is non-null, so a dash, a failed parse or a rejected value
 * leaves the label as it was. alignLabelPair then pads the two results with zeros to equal decimal
 * counts, and stripTrailingZeros trims zeros from the right.
 */
package feature.formatter;

import java.awt.Component;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import javax.swing.JLabel;

import jcolumn.PriceTextRenderer;

import jutils.ErrorLog;
import jutils.NumberFormats;

/**
 * Formats prices with at most 4 integer digits and reformats label texts that may carry a K/M/B suffix.
 */
public class PriceLabelFormatter {
	private static final NumberFormat wholeFormat;
	private static final NumberFormat shortFormat;
	private static final String decimalPoint = ".";
	private static final String dash = "-";
	private static final String thousandsSuffix = FormatterSettings.thousandSuffix;
	private static final String millionsSuffix = FormatterSettings.millionSuffix;
	private static final String billionsSuffix = FormatterSettings.billionSuffix;
	private static final double thousand = 1_000;
	private static final double million = 1_000_000;
	private static final double billion = 1_000_000_000;
    /**
     * Source of padding zeros for alignLabelPair; it holds 18 characters, so that is the most
     * padding one call can add.
     */
    private static final String zeros = "000000000000000000";
	/**
	 * Threshold for the pattern path: values whose suffix-scaled size is below this are left
	 * unformatted.
	 */
	private static final double kilo = 1000;

	/**
	 * Digit budget shared by the integer and fraction parts in formatDecimals.
	 */
	private static final int maxIntegerDigits = 4;

    static {
        wholeFormat = new NumberFormats( "#");
        shortFormat = new NumberFormats( "#.###");
	}

	/**
	 * Only static members, so no instances are made.
	 */
	private PriceLabelFormatter() {
	}

	/** Format with at most decimals fraction digits and no more than 4 integer digits.
	 */
	public static String formatDecimals( double value, int decimals) {
		return formatDecimals( value, decimals, false);		
	}
	
	/** Format with at most decimals fraction digits and no more than 4 integer digits, or with exactly decimals
	 * fraction digits if showTrailingZeros is set. Returns null for Double.MAX_VALUE, infinite and NaN values.
	 */
	public static String formatDecimals( double value, int decimals, boolean showTrailingZeros) {
	    if (value == Double.MAX_VALUE) {
	        return null;
	    }
	    if (Double.isInfinite( value)) {
	        return null;
	    }
	    if (Double.isNaN( value)) {
	        return null;
	    }

		// This branch fixes the fraction digits to exactly decimals and applies no integer-digit
		// budget, e.g. 1234.5 with decimals 2 gives "1234.50".
		if (showTrailingZeros) {
			NumberFormat fmt = NumberFormats.forLocale( Locale.US);
			fmt.setMinimumFractionDigits( decimals);
			fmt.setMaximumFractionDigits( decimals);
			fmt.setGroupingUsed( false);
			
			return fmt.format( value);
		}
		
		// toPlainString avoids exponent notation, so the characters before the point are the
		// integer digits; a large value such as 1e10 prints with no point at all and falls through
		// to the whole-number pattern.
		String s = BigDecimal.valueOf( value).toPlainString();
		int pointIx = s.indexOf( decimalPoint);
	    if (pointIx != -1) {
	    	String left = s.substring( 0, pointIx);
	    	int lg = left.length();
	    	
	    	// The minus sign is not counted as a digit, so -0.5 has one integer digit like 0.5.
	    	if (left.charAt( 0) == '-') {
	    		lg--;
	    	}

	    	if (lg >= maxIntegerDigits) {
	    		return wholeFormat.format( value);
	    	}
	    	
	    	// The unused part of the budget caps the fraction digits: 12.3456 with decimals 3 has
	    	// two integer digits, leaves 2, and is printed with at most min(2, 3) = 2 fraction
	    	// digits.
	    	int remaining = maxIntegerDigits - lg;
	    	if (remaining > 0) {
	    		NumberFormat fmt = NumberFormats.forLocale( Locale.US);
	    		fmt.setMaximumIntegerDigits( maxIntegerDigits);
	    		fmt.setMaximumFractionDigits( Math.min( remaining, decimals));
	    		fmt.setGroupingUsed( false);
	    		return fmt.format( value);
	    	}
	    }
	
		return wholeFormat.format( value);
	}

	public static void setLabelDecimals( Component obj, int decimals) {
		setLabelDecimals( obj, decimals, false); 
	}
	
	public static void setLabelDecimals( Component obj, int decimals, boolean showTrailingZeros) {
	    if (!(obj instanceof JLabel)) {
	        return;
	    }

		JLabel label = (JLabel)obj;
		String text = formatText( label.getText(), decimals, showTrailingZeros);
	    if (text != null) {
	        label.setText( text);
	    }
	}

	public static String formatText( String text, int decimals, boolean showTrailingZeros) {
	    if (text == null) {
	        return null;
	    }
	    // A dash marks an empty value and is kept as it is.
	    if (ErrorLog.isEqual( text, dash)) {
	        return null;
	    }

		try {
			// Any exception from parsing or formatting is swallowed below and turns into null, so
			// callers keep the old text.
			double priceValue = ErrorLog.parseDouble( text);

		    // Checked in billions, millions, thousands order; the first matching suffix is
		    // appended again after the number is formatted.
		    if (text.endsWith( billionsSuffix)) {
		        return formatDecimals( priceValue, decimals, showTrailingZeros) + billionsSuffix;
		    }
		    if (text.endsWith( millionsSuffix)) {
		        return formatDecimals( priceValue, decimals, showTrailingZeros) + millionsSuffix;
		    }
		    if (text.endsWith( thousandsSuffix)) {
		        return formatDecimals( priceValue, decimals, showTrailingZeros) + thousandsSuffix;
		    }
			
			return formatDecimals( priceValue, decimals, showTrailingZeros);
		} catch (Exception e) {
		}
		
		return null;
	}

    /** Replaces a missing or blank text of the first two labels with a dash.
     * @param comps
     */
    public static void alignDecimalLabels( List<Component> comps) {
	    // Only the first two components are looked at; any others in the list are ignored.
	    if (ErrorLog.isEmpty( comps)) {
	        return;
	    }

		try {
			Component c = comps.get( 0);
		    if (c instanceof JLabel) {
				JLabel firstLabel = (JLabel)comps.get( 0);
				
			    if (firstLabel.getText() == null || firstLabel.getText().trim().length() == 0) {
			        firstLabel.setText( dash);
			    }
		    }
			
		    // A one-element list stops after the first label.
		    if (comps.size() <= 1) {
		        return;
		    }
	  
			c = comps.get( 1);
		    if (!(c instanceof JLabel)) {
		        return;
		    }
			
			JLabel secondLabel = (JLabel) c;
			
		    if (secondLabel.getText() == null || secondLabel.getText().trim().length() == 0) {
		        secondLabel.setText( dash);
		    }
		} catch (Exception e) {
			// Errors are logged rather than thrown, so a bad component cannot break the caller.
			ErrorLog.logError( "cannot analyze list: " + e.getMessage(), e); 
		}
	}

	/** Reformats the label's text with up to three decimals, keeping its K/M/B suffix.
	 * @param label
	 */
	public static void formatLabel( Component label) {
		formatLabel( label, shortFormat);
	}

	private static void formatLabel( Component label, NumberFormat fmt) {
	    if (!(label instanceof JLabel)) {
	        return;
	    }

		JLabel jlabel = (JLabel)label;
		String text = jlabel.getText();
		String s = formatText( text, fmt);

	    if (s != null) {
	        jlabel.setText( s);
	    }
	}

	public static void alignLabelPair( Component compA, Component compB) {
		alignLabelPair( compA, compB, shortFormat);
	}

	/** Reformats both labels and pads their decimals with zeros so that both have the same number of them.
	 */
	private static void alignLabelPair( Component compA, Component compB, NumberFormat fmt) {
	    if (!(compA instanceof JLabel)) {
	        return;
	    }
	    if (!(compB instanceof JLabel)) {
	        return;
	    }

		JLabel aLabel = (JLabel)compA;
		String aText = aLabel.getText();
		aText = formatText( aText, fmt);
		
		JLabel bLabel = (JLabel)compB;
		String bText = bLabel.getText();
		bText = formatText( bText, fmt);
		
	    // Padding only happens when both texts were reformatted; otherwise each non-null one is
	    // set as is.
	    if (aText != null && bText != null) {
	        int aPoint = aText.lastIndexOf( '.');
	        int bPoint = bText.lastIndexOf( '.');
	
	        if (aPoint >= 0 && bPoint >= 0) {
		        // Lengths include the point itself: "1.5" gives 2 and "2.125" gives 4, so "1.5"
		        // gains "00" to become "1.500".
		        int aLen = aText.length() - aPoint;
		        int bLen = bText.length() - bPoint;
		        
	            if (aLen < bLen) {
	                aText += zeros.substring( 0, bLen - aLen);
	            }
	            else {
	                bText += zeros.substring( 0, aLen - bLen);
	            }
	        }
	        else if (aPoint >= 0) {
	        	int aLen = aText.length() - aPoint;
	        	// The text without a point gets one plus as many zeros as the other's fraction
	        	// digits, e.g. "3" beside "1.25" becomes "3.00".
	        	bText = bText + "." + zeros.substring( 0, aLen - 1);
	        }
	        else if (bPoint >= 0) {
	        	int bLen = bText.length() - bPoint;
	        	aText = aText + "." + zeros.substring( 0, bLen - 1);
	        }
	    }

	    if (aText != null) {
	        aLabel.setText( aText);
	    }
	    if (bText != null) {
	        bLabel.setText( bText);
	    }
	}

	/** Reformats a text with an optional K/M/B suffix. Returns null for a dash, for values below a thousand and when
	 * parsing fails.
	 * @param text
	 * @param fmt
	 * @return
	 */
	private static String formatText( String text, NumberFormat fmt) {
	    // A null text that gets past this check throws on endsWith inside the try below and yields
	    // null.
	    if (ErrorLog.isEqual( text, dash)) {
	        return null;
	    }

		try {
			// The multiplier is only used for the size check; the printed number stays in the unit
			// of the suffix.
			double multiplier = 1;
			
		    if (text.endsWith( billionsSuffix)) {
		        multiplier = billion;
		    }
		    else if (text.endsWith( millionsSuffix)) {
		        multiplier = million;
		    }
		    else if (text.endsWith( thousandsSuffix)) {
		        multiplier = thousand;
		    }

			double priceValue = ErrorLog.parseDouble( text);
			
		    // For example "0.5" with the thousands suffix is 0.5 * 1000 = 500, below 1000, so null
		    // is returned and the label is left unchanged, while "2.5" with that suffix gives 2500
		    // and is reformatted.
		    if (priceValue * multiplier < kilo) {
		        return null;
		    }

	    	if (text.endsWith( billionsSuffix)) {
			    return fmt.format( priceValue) + billionsSuffix;
	    	}
	    	else if (text.endsWith( millionsSuffix)) {
			    return fmt.format( priceValue) + millionsSuffix;
	    	}
	    	else if (text.endsWith( thousandsSuffix)) {
			    return fmt.format( priceValue) + thousandsSuffix;
	    	}
	    	
	    	return fmt.format( priceValue);
		} catch (Exception e) {
		}
		
		return null;
	}

	/** Remove trailing zeros from the renderer's text
	 * @param label
	 */
	public static void trimTrailingZeros( PriceTextRenderer label) {
		String oldText = label.getText();
		String newText = stripTrailingZeros( oldText);
		// The text is only set when zeros were actually removed.
		if (newText.length() != oldText.length()) {
			label.setText( newText);
		}
		return;
	}
	
	public static String stripTrailingZeros( String text) {
		String number = text;
		boolean endsWithPercent = false;
		if (number.endsWith( "%")) {
			endsWithPercent = true;
			// The percent sign is taken off so the zeros in front of it can be reached, and is
			// added back at the end.
			number = number.substring( 0, number.length() - "%".length());
		}
		
		// remove trailing zeros, keeping one digit after the decimal point
		StringBuilder sb = new StringBuilder( number);
		
		if (number.indexOf( '.') >= 0) {
			int len = sb.length();
			// Stops at the first non-zero or when the zero directly follows the point, so "2.500"
			// becomes "2.5" and "3.000%" becomes "3.0%"; text without a point is not touched.
			for( int i = len - 1; i > 0; --i) {
				if (sb.charAt( i) == '0') {
					if (sb.charAt( i - 1) == '.') break;
					sb.deleteCharAt( i);
				} else {
					break;
				}
			}
		}
		
		// When nothing was removed the original string is returned; with a percent sign the
		// lengths differ by one, so an equal rebuilt string is returned instead.
		if (sb.length() == text.length()) {
			return text;
		}
		
		if (endsWithPercent) {
			return sb.toString() + "%";
		} else {
			return sb.toString();
		}
	}
}
