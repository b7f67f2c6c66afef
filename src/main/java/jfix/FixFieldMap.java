package jfix;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import jconnection.TagValuePair;
import jutils.ArString;

/**
 * The fields of a FIX message body by numeric tag. Tags named as repeating keep every value in
 * order; any other tag keeps its first value.
 */
public class FixFieldMap
{
	private final Map<Integer, ArString> m_fields = new LinkedHashMap<Integer, ArString>();

	/** Reads a body of tag=value fields separated by FixFields.SEPARATOR; fields that are not tag=value are skipped. */
	public static FixFieldMap parse(List<Integer> repeatingTags, String body)
	{
		FixFieldMap map = new FixFieldMap();
		if (body == null)
			return map;
		StringTokenizer st = new StringTokenizer(body, String.valueOf(FixFields.SEPARATOR));
		while (st.hasMoreTokens())
		{
			TagValuePair pair = new TagValuePair(st.nextToken());
			Integer tag;
			try
			{
				tag = Integer.valueOf(pair.tag().trim());
			}
			catch (RuntimeException e)
			{
				continue;
			}
			if (pair.value() == null)
				continue;
			ArString values = map.m_fields.get(tag);
			if (values == null)
				map.m_fields.put(tag, ArString.of(pair.value()));
			else if (repeatingTags != null && repeatingTags.contains(tag))
				values.add(pair.value());
		}
		return map;
	}

	public boolean containsKey(int tag)
	{
		return m_fields.containsKey(tag);
	}

	/** The (first) value of the tag, or null when it is absent. */
	public String getString(int tag)
	{
		ArString values = m_fields.get(tag);
		return values == null || values.isEmpty() ? null : values.get(0);
	}

	/** Every value of the tag, or null when it is absent. */
	public ArString getStrings(int tag)
	{
		return m_fields.get(tag);
	}

	/** The value of the tag as a number; Integer.MAX_VALUE when it is absent or not a number. */
	public int getInt(int tag)
	{
		String value = getString(tag);
		if (value == null)
			return Integer.MAX_VALUE;
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return Integer.MAX_VALUE;
		}
	}

	@Override
	public String toString()
	{
		return m_fields.toString();
	}
}
