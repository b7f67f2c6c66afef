package trader.common;

/**
 * The folder that holds the settings of the installation. Gateway editions have none.
 */
public final class Environment {
	private static volatile String s_location;

	private Environment() {
	}

	public static void setLocation(String location) {
		s_location = location;
	}

	/** The settings folder, or null when none was set. */
	public static String getLocation() {
		return s_location;
	}
}
