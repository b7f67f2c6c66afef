package solleza;

import obtator.jclient.login.JtsLauncher;

/**
 * The id of this machine, which stays the same from one session to the next.
 */
public final class MachineId
{
	private MachineId()
	{
	}

	public static String value()
	{
		return JtsLauncher.getTwsId();
	}
}
