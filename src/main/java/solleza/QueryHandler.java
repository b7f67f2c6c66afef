package solleza;

/**
 * Receives the reply of a historical data query: it is registered under its request id.
 */
public interface QueryHandler
{
	String getRequestId();

	/**
	 * The object on whose behalf the query was sent.
	 */
	Object getOwner();
}
