package com.ib.jolt.text;

import com.ib.jolt.util.DontObfuscate;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Base of number formats that only format. Whole numbers are formatted as doubles, and parsing
 * never succeeds.
 */
@DontObfuscate
public abstract class NoParseNumberFormat
	extends NumberFormat
{
	private static final long serialVersionUID = 1L;
	
	
	
	@Override public StringBuffer format( long number, StringBuffer toAppendTo, FieldPosition pos)
	{
		return format( (double) number, toAppendTo, pos);
	}
	
	
	/** Parses nothing: the position stays where it was and the result is null. */
	@Override public Number parse( String source, ParsePosition parsePosition)
	{
		parsePosition.setErrorIndex( parsePosition.getIndex());
		return null;
	}
}
