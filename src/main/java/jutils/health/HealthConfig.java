package jutils.health;

/**
 * Timing settings of the background health work, read from system properties.
 */
public class HealthConfig {
	/** The delay before a retry, in ms (-Dhealth.retryDelay, default 500). */
	public static int retryDelay() {
		return Integer.getInteger("health.retryDelay", 500);
	}
}
