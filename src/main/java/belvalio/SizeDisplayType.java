package belvalio;

/**
 * How sizes are shown. NORMAL shows them as they are.
 */
public enum SizeDisplayType
{
	NORMAL(false, false);

	private final boolean m_decimalSize;
	private final boolean m_customFormat;

	SizeDisplayType(boolean decimalSize, boolean customFormat)
	{
		m_decimalSize = decimalSize;
		m_customFormat = customFormat;
	}

	/** True when the display formats sizes with their fraction itself. */
	public boolean usesDecimalSize()
	{
		return m_decimalSize;
	}

	/** True when the display formats sizes in its own way rather than as plain numbers. */
	public boolean usesCustomFormat()
	{
		return m_customFormat;
	}
}
