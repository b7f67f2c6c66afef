package solleza;

/**
 * Why a historical data query was sent.
 */
public enum QueryType
{
	GAP_FILL
}
