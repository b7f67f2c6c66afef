package belvalio;

import scanner.AdvancedFilter;
import scanner.Instrument;
import scanner.ScanType;

/**
 * The saved state of a market scanner: what it scans for, where, and the filter on the results.
 * An internal scanner is run by a feature rather than shown to the user; a scanner that is not
 * persistent is not saved with the settings.
 */
public class ScannerContent extends AbstractContent
{
	private static final long serialVersionUID = 1L;

	/** No scanner: the content returned when a scanner cannot be made. */
	public static final ScannerContent NULL = new ScannerContent();

	private String m_locations;
	private Instrument m_instrument;
	private ScanType m_scanType;
	private AdvancedFilter m_advancedFilter;
	private boolean m_enabled;
	private boolean m_internal;
	private boolean m_persistent = true;
	private int m_dividerLocation;

	/** Where the divider of the scanner's panel stands; 0 until the user moved it. */
	public int getDividerLocation()
	{
		return m_dividerLocation;
	}

	public void setDividerLocation(int location)
	{
		m_dividerLocation = location;
	}

	public String getLocations()
	{
		return m_locations;
	}

	public void setLocations(String locations)
	{
		m_locations = locations;
	}

	public Instrument getInstrument()
	{
		return m_instrument;
	}

	public void setInstrument(Instrument instrument)
	{
		m_instrument = instrument;
	}

	public ScanType getScanType()
	{
		return m_scanType;
	}

	public void setScanType(ScanType scanType)
	{
		m_scanType = scanType;
	}

	public AdvancedFilter getAdvancedFilter()
	{
		return m_advancedFilter;
	}

	public void setAdvancedFilter(AdvancedFilter advancedFilter)
	{
		m_advancedFilter = advancedFilter;
	}

	public boolean isEnabled()
	{
		return m_enabled;
	}

	public void setEnabled(boolean enabled)
	{
		m_enabled = enabled;
	}

	public boolean isInternal()
	{
		return m_internal;
	}

	public void setInternal(boolean internal)
	{
		m_internal = internal;
	}

	@Override
	public boolean isSavable()
	{
		return m_persistent;
	}

	public void setPersistent(boolean persistent)
	{
		m_persistent = persistent;
	}
}
