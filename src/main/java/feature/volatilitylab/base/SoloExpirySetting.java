/*
 * Adds a single selected expiry to the base setting. Each assignColors pass also checks that
 * selection and picks a default one. Equality and hash use only the selected expiry as
 * getSelectedExpiry reports it.
 */
package feature.volatilitylab.base;

import jfix.Expiry;

import jutils.ErrorLog;

public class SoloExpirySetting extends AbstractExpiriesSetting
{
	
	private String m_selectedExpiry;
	
	
	public String getSelectedExpiry() 
	{
		// Reports null while nothing is available, even when the field holds a value.
		return getAvailableItems().isEmpty() ? null: m_selectedExpiry ;
	}
	
	public void setSelectedExpiry(String selectedExpiry) 
	{
		m_selectedExpiry = selectedExpiry;
	}

	/** Selects the expiry, as YYYYMMDD; null selects none. */
	public void setExpiry(Expiry expiry)
	{
		setSelectedExpiry(expiry == null ? null : expiry.getYyyymmdd());
	}

	
	/**
	 * After recoloring, drops a selection that is no longer available and keeps one that still is.
	 * Otherwise it picks the first regular expiry in sorted order. If the non-regular list equals
	 * the available list, the first available expiry is chosen. If every available expiry is
	 * non-regular but the lists differ, none is chosen.
	 */
	@Override
	public void assignColors() 
	{
		super.assignColors();
		if (!getAvailableItems().contains(m_selectedExpiry))
		{
			m_selectedExpiry = null;
		}
		if (m_selectedExpiry != null)
		{
			return;
		}
		/*
		 * Pick the first regular expiry. When the non-regular list equals
		 * the available list, simply use the first one.
		 */
		if (getNonRegularExpiries().equals(getAvailableItems()))
		{
			if (!getAvailableItems().isEmpty())
			{
				m_selectedExpiry = getAvailableItems().get(0);
			}
			return;
		}
		for (String exp : getAvailableItems())
		{
			if (!getNonRegularExpiries().contains(exp))
			{
				m_selectedExpiry = exp;
				break;
			}
		}
	}
	
	/**
	 * Does what updateFrom does and also copies the selected expiry, returning true if any part
	 * differed.
	 */
	public boolean updateSelectionFrom(SoloExpirySetting src) 
	{
		boolean isChanged = super.updateFrom(src);
		if (!ErrorLog.areEqual(m_selectedExpiry, src.m_selectedExpiry))
		{
			m_selectedExpiry = src.m_selectedExpiry;
			isChanged = true;
		}
		return isChanged;
	}
	
	@Override
	public int hashCode() 
	{
		return ErrorLog.hashOf((Object) getSelectedExpiry());
	}
	
	@Override
	public boolean equals(Object obj) 
	{
		return obj instanceof SoloExpirySetting && ErrorLog.areEqual(getSelectedExpiry(), ((SoloExpirySetting)obj).getSelectedExpiry());
	}
}
