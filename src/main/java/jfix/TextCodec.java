package jfix;

import java.util.List;
import java.util.StringTokenizer;

import jconnection.TagValuePair;
import jutils.ArString;

/**
 * A FIX message read by numeric tag. A codec made with a list of tags keeps every value of those
 * tags when it parses a message; any other tag keeps the last value that it was sent with.
 */
public class TextCodec extends FixMessage
{
	private static final long serialVersionUID = 1L;

	private final List<Integer> m_handledTags;

	public TextCodec()
	{
		m_handledTags = null;
	}

	public TextCodec(List<Integer> handledTags)
	{
		m_handledTags = handledTags;
	}

	/** Reads a whole message of SOH separated tag=value fields. */
	public static TextCodec parse(String message)
	{
		TextCodec codec = new TextCodec();
		parse(codec, message);
		return codec;
	}

	/** Adds the fields of the message to the codec. */
	public static void parse(TextCodec codec, String message)
	{
		if (message == null)
			return;
		StringTokenizer st = new StringTokenizer(message, "\u0001");
		while (st.hasMoreTokens())
		{
			TagValuePair pair = new TagValuePair(st.nextToken());
			if (pair.value() == null)
				continue;
			if (codec.isRepeating(pair.tag()))
				codec.addField(pair.tag(), pair.value());
			else
				codec.setValues(pair.tag(), ArString.of(pair.value()));
		}
	}

	/** The number in the text, or NaN when there is none. */
	public static double parseDouble(String text)
	{
		if (text == null || text.trim().isEmpty())
			return Double.NaN;
		try
		{
			return Double.parseDouble(text.trim());
		}
		catch (NumberFormatException e)
		{
			return Double.NaN;
		}
	}

	/** True for the tags whose values are all kept: every tag of a codec made without a list. */
	private boolean isRepeating(String tag)
	{
		if (m_handledTags == null)
			return true;
		try
		{
			return m_handledTags.contains(Integer.valueOf(tag.trim()));
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	public String getString(int tag)
	{
		return getFirst(String.valueOf(tag));
	}

	public String get(int tag)
	{
		return getString(tag);
	}

	public String getField(int tag)
	{
		return getString(tag);
	}

	public int getInt(int tag)
	{
		return getInt(String.valueOf(tag));
	}

	/** The value of the tag as a number, NaN when it is absent or not a number. */
	public double getDouble(int tag)
	{
		return parseDouble(getString(tag));
	}

	public boolean containsKey(int tag)
	{
		return contains(String.valueOf(tag));
	}

	/** Sets the tag to the one value given. */
	public void setTag(int tag, String value)
	{
		setValues(String.valueOf(tag), ArString.of(value));
	}
}
