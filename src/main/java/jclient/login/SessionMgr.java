package jclient.login;

/**
 * The kinds of session logon; a session starts by a normal logon, a hot restart or an
 * unsolicited logon from the server.
 */
public final class SessionMgr
{
	/**
	 * Kinds of session logon.
	 */
	public enum LogonType
	{
		NORMAL, HOT_RESTART, UNSOLICITED
	}

	private SessionMgr() {}
}
