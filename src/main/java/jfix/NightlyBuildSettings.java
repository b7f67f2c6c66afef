package jfix;

/**
 * Whether the user may install nightly builds, as known before the server's feature list has
 * arrived: until then no entitlement has been granted.
 */
public final class NightlyBuildSettings
{
	private static volatile boolean s_entitled;

	private NightlyBuildSettings()
	{
	}

	public static boolean isNightlyEntitled()
	{
		return s_entitled;
	}
}
