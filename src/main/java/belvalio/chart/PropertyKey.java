package belvalio.chart;

/**
 * The values that a property set can be asked for.
 */
public enum PropertyKey
{
	/** The contract of the selection, a jclient.Contract or null. */
	CONTRACT
}
