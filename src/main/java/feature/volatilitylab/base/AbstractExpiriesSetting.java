/*
 * Holds the expiries of an option chain and the display color of each. loadFrom fills the sorted
 * available expiries (today or later) and the non-regular expiries from an ExpiryInfo, then calls
 * assignColors. normalize recreates null lists and the color map. updateFrom and merge copy
 * another setting's state and report whether anything differed, but they do not notify listeners;
 * select and notifyChanged do. The selection is a single expiry string, or null for every
 * available expiry.
 */
package feature.volatilitylab.base;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jfix.ExpiryInfo;
import jfix.FixSelection;

import jutils.ArString;
import jutils.DayCalendar;
import jutils.ErrorLog;

import jxmlable.DontObfuscate;

public class AbstractExpiriesSetting implements DontObfuscate
{
	private ArString m_avaiableItems = new ArString();
	private ArString m_nonRegularExpiries = new ArString();
	
	/** The expiry picked by select; null picks every available expiry. */
	private String m_selection;
	
	/**
	 * Marked transient. normalize and loadFrom rebuild it through assignColors.
	 */
	private transient HashMap<String, Color> colorMap = new HashMap<String, Color>();
	/**
	 * A copy-on-write list lets a listener add listeners while notifyChanged is iterating, without
	 * a ConcurrentModificationException.
	 */
	private transient List<ChangeListener> listeners = new CopyOnWriteArrayList<ChangeListener>();

	public ArString getNonRegularExpiries() 
	{
		return m_nonRegularExpiries;
	}

	public ArString getAvailableItems() 
	{
		return m_avaiableItems;
	}

	public Color getColor(String expiry)
	{
		// A null expiry, or one that was never colored, falls back to black.
		return expiry == null || !colorMap.containsKey(expiry) ? Color.BLACK : colorMap.get(expiry);
	}

	public void normalize() 
	{
		if (m_avaiableItems == null)
			m_avaiableItems = new ArString();
		if (m_nonRegularExpiries == null)
			m_nonRegularExpiries = new ArString();
		assignColors();
	}
	
	/**
	 * Copies the two lists and the color map into new collections when they differ from the
	 * source, so later edits to the source do not reach this setting. The selection is not copied
	 * here; merge adds it.
	 */
	public boolean updateFrom(AbstractExpiriesSetting src)
	{
		boolean isChanged = false;
		if (!m_avaiableItems.equals(src.m_avaiableItems))
		{
			m_avaiableItems = new ArString(src.m_avaiableItems);
			isChanged = true;
		}
		if (!m_nonRegularExpiries.equals(src.m_nonRegularExpiries))
		{
			m_nonRegularExpiries = new ArString(src.m_nonRegularExpiries);
			isChanged = true;
		}
		if (!colorMap.equals(src.colorMap))
		{
			colorMap = new HashMap<String, Color>(src.colorMap);
			isChanged = true;
		}
		return isChanged;
	}
	
	/**
	 * Takes the other setting's expiries, colors and selection; true when any of them differed.
	 * The listeners are not told: the caller does that with notifyChanged.
	 */
	public boolean merge(AbstractExpiriesSetting src)
	{
		boolean isChanged = updateFrom(src);
		if (!ErrorLog.areEqual(m_selection, src.m_selection))
		{
			m_selection = src.m_selection;
			isChanged = true;
		}
		return isChanged;
	}
	
	/**
	 * Picks one expiry, or every available one for null, and tells the listeners.
	 */
	public void select(FixSelection selection)
	{
		m_selection = selection == null ? null : selection.toString();
		notifyChanged();
	}
	
	/** The picked expiries that are available, in sorted order. */
	public List<String> getSelectedExpiries()
	{
		if (m_selection == null)
			return new ArrayList<String>(m_avaiableItems);
		// A selected expiry that is not available, for example one dropped by
		// filterFutureExpiries, yields an empty list.
		return m_avaiableItems.contains(m_selection) ? Collections.singletonList(m_selection) : Collections.<String>emptyList();
	}
	
	public void addChangeListener(ChangeListener listener)
	{
		listeners.add(listener);
	}
	
	/** Tells the listeners that the expiries or the selection changed. */
	public void notifyChanged()
	{
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : listeners)
			listener.stateChanged(event);
	}
	
	/**
	 * Compares the dates as integers against today, so today's expiry is kept. This orders by day
	 * only while both are fixed-width digit strings. A non-numeric entry throws
	 * NumberFormatException.
	 */
	private static List<String> filterFutureExpiries(List<String> expiries) 
	{
		List<String> newExpiries = new ArrayList<>();
		int curr = Integer.parseInt(DayCalendar.toDateString((Calendar) new DayCalendar()));
		for (String date : expiries) 
		{
			if (Integer.parseInt(date) >= curr) 
			{
				newExpiries.add(date);
			}
		}
		return newExpiries;
	}
	
	/**
	 * Clears both lists first, so a null ExpiryInfo leaves them empty. The secondary expiries are
	 * used only when the primary list is null. Without a non-regular list, the filtered chain
	 * expiries are used, so every available expiry counts as non-regular. With nothing available,
	 * the old color map is kept.
	 */
	public final void loadFrom(ExpiryInfo expiries)
	{
		m_avaiableItems = new ArString();
		m_nonRegularExpiries = new ArString();
		if (expiries == null)
			return;
		List<String> chainExp = expiries.getExpiries();
		if (chainExp == null)
			chainExp = expiries.getSecondaryExpiries();
		
		if (chainExp != null)
		{
			chainExp = filterFutureExpiries(chainExp);
			m_avaiableItems.addAll(chainExp);
		}
		Collections.sort(m_avaiableItems);
		
		if (expiries.getNonRegularExpiries() != null)
			m_nonRegularExpiries.addAll(expiries.getNonRegularExpiries());
		else if (chainExp != null)
			m_nonRegularExpiries.addAll(chainExp);
		Collections.sort(m_nonRegularExpiries);
		if (!m_avaiableItems.isEmpty())
			assignColors();
	}
	
	/**
	 * Regular expiries (available minus non-regular) take palette colors first, in sorted order,
	 * and the non-regular available ones follow. The index is clamped: with five colors, the sixth
	 * and later expiries all share the fifth color. Non-regular entries that are not available get
	 * no color.
	 */
	public void assignColors()
	{
		colorMap = new HashMap<String, Color>();
		Color[] rgb = ColorPalette.getColors();
		int idx = 0;
		ArrayList<String> expiries = new ArrayList<>(m_avaiableItems);
		expiries.removeAll(m_nonRegularExpiries);
		for (String expiry : expiries)
		{
			colorMap.put(expiry, rgb[Math.min(idx++, rgb.length - 1)]);
		}
		ArrayList<String> nonRegular = new ArrayList<>(m_avaiableItems);
		nonRegular.removeAll(expiries);
		for (String expiry : nonRegular)
		{
			colorMap.put(expiry, rgb[Math.min(idx++, rgb.length - 1)]);
		}
	}
}
