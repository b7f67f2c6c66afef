package belvalio;

/**
 * How sizes are shown. NORMAL shows them as they are.
 */
public enum SizeDisplayType
{
	NORMAL
}
