package jfix;

import java.util.LinkedHashMap;

import jutils.ArString;

/**
 * The fields of a FIX message: each tag, in the order first seen, with all of its values.
 */
public class FieldMap extends LinkedHashMap<String, ArString>
{
	private static final long serialVersionUID = 1L;

	/** The values of the tag, given as a number or as text; null when the tag is absent. */
	public ArString getValues(Object tag)
	{
		return tag == null ? null : get(String.valueOf(tag));
	}
}
