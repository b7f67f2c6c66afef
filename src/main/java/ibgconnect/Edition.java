package ibgconnect;

import java.awt.GraphicsEnvironment;

/**
 * The edition of the program that runs: the trading workstation with its windows, or the gateway
 * that serves other programs without them.
 */
public final class Edition
{
	private Edition()
	{
	}

	/** This build is the trading workstation, not the gateway. */
	public static boolean isGateway()
	{
		return false;
	}

	/** True when no window can be shown: the gateway edition, or a machine without a display. */
	public static boolean isHeadless()
	{
		return isGateway() || GraphicsEnvironment.isHeadless();
	}
}
