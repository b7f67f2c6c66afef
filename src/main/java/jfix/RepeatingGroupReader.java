package jfix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import jconnection.TagValuePair;

/**
 * Reads an answer made of repeating entries from its SOH separated tag=value fields. A tag for
 * which isEntryTag is true starts a new entry. Each field goes first to processTag; the fields it
 * does not take belong to the current entry: the entry's base fields, or, from a primary exchange
 * (tag 207) on, the fields of a child keyed by keyFor. In a grouped answer each entry's fields
 * also fill a nested answer of the same kind. Entries that accepts refuses are dropped.
 *
 * @param <E> the entries
 * @param <S> the concrete answer
 * @param <K> the keys of the children of an entry
 */
public abstract class RepeatingGroupReader<E, S extends RepeatingGroupReader<E, S, K>, K>
{
	public static final int SYMBOL = 55;
	public static final int PRIMARY_EXCHANGE = 207;

	private final List<E> m_items = new ArrayList<E>();
	private String m_symbol;
	private TextCodec m_base;
	private Map<K, TextCodec> m_children;
	private TextCodec m_child;
	private S m_nested;

	protected RepeatingGroupReader()
	{
	}

	public RepeatingGroupReader(String message)
	{
		StringTokenizer st = new StringTokenizer(message, "\u0001");
		while (st.hasMoreTokens())
		{
			TagValuePair pair = new TagValuePair(st.nextToken());
			if (pair.value() == null)
				continue;
			try
			{
				add(Integer.parseInt(pair.tag().trim()), pair.value());
			}
			catch (NumberFormatException e)
			{
				// not a field of the answer
			}
		}
		finishEntry();
	}

	/** Reads one field of the answer. */
	protected void add(int tag, String value)
	{
		if (isEntryTag(tag))
		{
			finishEntry();
			m_base = new TextCodec();
			m_children = new LinkedHashMap<K, TextCodec>();
			m_child = null;
			m_nested = isGrouped() ? newInstance() : null;
		}
		if (m_nested != null)
			m_nested.add(tag, value);
		if (processTag(tag, value) || m_base == null)
			return;
		if (tag == PRIMARY_EXCHANGE)
		{
			m_child = new TextCodec();
			m_children.put(keyFor(value), m_child);
		}
		(m_child != null ? m_child : m_base).setTag(tag, value);
	}

	/** Ends the current entry, keeping it when accepts takes its base fields. */
	protected void finishEntry()
	{
		if (m_base == null)
			return;
		if (m_nested != null)
			m_nested.finishEntry();
		if (accepts(m_base))
			m_items.add(createEntry(m_base, m_nested, Collections.unmodifiableMap(m_children)));
		m_base = null;
		m_children = null;
		m_child = null;
		m_nested = null;
	}

	/** Takes the fields that belong to the whole answer; true when the field was taken. */
	protected boolean processTag(int tag, String value)
	{
		if (tag == SYMBOL)
		{
			m_symbol = value;
			return true;
		}
		return false;
	}

	public String symbol()
	{
		return m_symbol;
	}

	/** The entries read so far, in order. */
	protected List<E> items()
	{
		return m_items;
	}

	protected abstract boolean isGrouped();

	protected abstract boolean isEntryTag(int tag);

	protected abstract boolean accepts(TextCodec base);

	/** A new, empty answer of the same kind, for the nested groups. */
	protected abstract S newInstance();

	/** @param nested the nested group of the entry; null unless the answer is grouped */
	protected abstract E createEntry(TextCodec base, S nested, Map<K, TextCodec> children);

	protected abstract K keyFor(String primaryExchange);

	/** The key of the request that the answer belongs to. */
	public abstract String key();

	public abstract E[] entries();
}
