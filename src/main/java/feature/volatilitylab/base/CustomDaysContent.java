/*
 * Holds the selected days and a list of custom days. fillCustomDays supplies two default selected
 * days and fills the custom list with up to three recent weekdays. Equality, hash and toString use
 * only the selected days.
 */
package feature.volatilitylab.base;

import java.util.List;

import jutils.DayCalendar;
import jutils.EqualsHelper;
import jutils.ErrorLog;

import jxmlable.DontObfuscate;

public class CustomDaysContent implements DontObfuscate 
{
	private ArCustomDay m_selectedItems;
	private ArCustomDay m_custom;
	
	
	public ArCustomDay getCustom()
	{
		return m_custom;
	}
	
	public ArCustomDay getSelectedItems()
	{
		return m_selectedItems;
	}

	public void fillCustomDays() 
	{
		if (m_selectedItems == null) 
		{
			m_selectedItems = new ArCustomDay();
			m_selectedItems.add(CustomDate.DEFAULT_FIRST);
			m_selectedItems.add(CustomDate.DEFAULT_SECOND);
		}
		if (m_custom == null) 
		{
			m_custom = new ArCustomDay();
		}
		// Walk back day by day, moving weekend days to the preceding Friday
		for (int i = -m_custom.size(); m_custom.size() < 3;) 
		{
			DayCalendar date = DayCalendar.today().addDays(--i);
			switch (date.get(DayCalendar.DAY_OF_WEEK))
			{
			case DayCalendar.SUNDAY:
				i -= 2;
				date = date.addDays(-2);
				break;
			case DayCalendar.SATURDAY:
				i--;
				date = date.addDays(-1);
				break;
			}
			m_custom.add(new CustomDate(date));
		}
	}
	
	public void setCustom(List<CustomDate> vector) 
	{
		m_custom = new ArCustomDay(vector);
	}
	
	public void setSelectedItems(List<CustomDate> vector) 
	{
		m_selectedItems = new ArCustomDay(vector);
	}

	/**
	 * Both lists must be non-null, for example after fillCustomDays; otherwise equals throws
	 * NullPointerException. Changed lists are copied through the setters.
	 */
	public boolean updateFrom(CustomDaysContent src) 
	{
		boolean isChanged = false;
		if (!m_custom.equals(src.m_custom))
		{
			setCustom(src.m_custom);
			isChanged = true;
		}
		if (!m_selectedItems.equals(src.m_selectedItems))
		{
			setSelectedItems(src.m_selectedItems);
			isChanged = true;
		}
		return isChanged;
	}
	
	
	@Override
	public boolean equals(Object obj) 
	{
		Boolean res = EqualsHelper.quickEquals(this, obj);
		return res == null ? ErrorLog.areEqual(m_selectedItems, ((CustomDaysContent)obj).m_selectedItems): res;
	}

	@Override
	public int hashCode() 
	{
		return ErrorLog.hashAll(m_selectedItems);
	}
	
	@Override
	public String toString() 
	{
		return m_selectedItems == null ? "" : m_selectedItems.toString();
	}
}
