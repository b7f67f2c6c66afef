package ixnorel;

/**
 * Builds the messages about orders that go to the server.
 */
public final class OrderUtils {

	private OrderUtils() {
	}

	/** A message of the type: its key, then its payload, separated by a colon. */
	public static String create(String typeKey, String payload) {
		return typeKey + ":" + (payload == null ? "" : payload);
	}
}
