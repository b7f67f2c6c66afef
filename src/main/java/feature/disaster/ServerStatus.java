package feature.disaster;

/**
 * Whether a server may be connected to, as the disaster recovery list reports it.
 */
public enum ServerStatus {
	/** The server takes connections. */
	ENABLED,
	/** The server is out of service. */
	DISABLED
}
