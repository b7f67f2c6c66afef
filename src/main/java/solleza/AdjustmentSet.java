package solleza;

import solleza.xml.AdjustmentEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The price adjustments of a chart, grouped by symbol, with the tooltip built for each symbol.
 */
public class AdjustmentSet
{
	private final Map<String, List<AdjustmentEntry>> m_adjustments = new LinkedHashMap<String, List<AdjustmentEntry>>();
	private final Map<String, String> m_tooltips = new HashMap<String, String>();

	public void add(String symbol, AdjustmentEntry entry)
	{
		List<AdjustmentEntry> list = m_adjustments.get(symbol);
		if (list == null)
		{
			list = new ArrayList<AdjustmentEntry>();
			m_adjustments.put(symbol, list);
		}
		list.add(entry);
	}

	public Set<String> getSymbols()
	{
		return Collections.unmodifiableSet(m_adjustments.keySet());
	}

	/**
	 * Empty for a symbol without adjustments.
	 */
	public Collection<AdjustmentEntry> getAdjustments(String symbol)
	{
		List<AdjustmentEntry> list = m_adjustments.get(symbol);
		return list == null ? Collections.<AdjustmentEntry>emptyList() : Collections.unmodifiableList(list);
	}

	public void setTooltip(String symbol, String tooltip)
	{
		m_tooltips.put(symbol, tooltip);
	}
}
