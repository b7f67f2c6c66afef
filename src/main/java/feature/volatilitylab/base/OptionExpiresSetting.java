package feature.volatilitylab.base;

import jfix.Expiry;

import jutils.ArString;
import jutils.ErrorLog;

/**
 * The expiries that a multi-expiry view shows: all of them, those of the next months, or the ones
 * picked by hand.
 */
public class OptionExpiresSetting extends AbstractExpiriesSetting
{
	public enum ExpiryType
	{
		ALL_EXPIRY, NEXT_N_MONTH, CUSTOM
	}

	private ExpiryType m_type = ExpiryType.NEXT_N_MONTH;
	private ArString m_customExpiries = new ArString();

	/** Shows just the expiry, as YYYYMMDD; null shows all expiries. */
	public void setExpiry(Expiry expiry)
	{
		m_customExpiries = new ArString();
		if (expiry == null)
		{
			m_type = ExpiryType.ALL_EXPIRY;
			return;
		}
		m_type = ExpiryType.CUSTOM;
		m_customExpiries.add(expiry.getYyyymmdd());
	}

	/** Copies the other setting's expiries and selection; true when any of them changed. */
	public boolean updateSelectionFrom(OptionExpiresSetting src)
	{
		boolean isChanged = super.updateFrom(src);
		if (m_type != src.m_type)
		{
			m_type = src.m_type;
			isChanged = true;
		}
		if (!ErrorLog.areEqual(m_customExpiries, src.m_customExpiries))
		{
			m_customExpiries = new ArString(src.m_customExpiries);
			isChanged = true;
		}
		return isChanged;
	}
}
