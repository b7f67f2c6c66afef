package belvalio;

/**
 * Whether risk analysis keeps its results between runs.
 */
public enum IACheckRiskCacheType
{
	AUTO_ON,
	AUTO_OFF;

	public boolean isOn()
	{
		return this == AUTO_ON;
	}
}
