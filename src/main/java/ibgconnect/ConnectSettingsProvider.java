package ibgconnect;

/**
 * Holds the connection settings that the gateway keeps apart from the user's settings, until the
 * API settings take them over.
 */
public final class ConnectSettingsProvider
{
	private static final ConnectSettings SETTINGS = new ConnectSettings();

	private ConnectSettingsProvider()
	{
	}

	public static ConnectSettings getSettings()
	{
		return SETTINGS;
	}
}
