package com.ib.jolt.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * String helpers.
 */
@DontObfuscate
public final class Strings
{
	/** Passes null and strings that hold only whitespace. */
	public static final Predicate<String> IS_WHITESPACE = Strings::isWhitespace;
	
	
	
	private Strings()
	{
	}
	
	
	
	/** True for null, the empty string and strings of whitespace only. */
	public static boolean isWhitespace( String s)
	{
		return s == null || s.trim().isEmpty();
	}
	
	
	/** The string form of each element, in order; null elements become "null". */
	public static List<String> asStrings( Collection<?> collection)
	{
		List<String> result = new ArrayList<String>( MoreCollections.size( collection));
		if (collection != null) {
			for (Object o : collection) {
				result.add( String.valueOf( o)); }
		}
		return result;
	}
	
	
	public static String join( String separator, Object... parts)
	{
		return join( separator, Arrays.asList( parts));
	}
	
	
	/** The string forms of the parts with the separator between them. */
	public static String join( String separator, Iterable<?> parts)
	{
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (Object part : parts) {
			if (!first) {
				sb.append( separator); }
			sb.append( part);
			first = false;
		}
		return sb.toString();
	}
}
