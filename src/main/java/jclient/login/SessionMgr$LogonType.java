package jclient.login;

/**
 * Kinds of session logon.
 */
public enum SessionMgr$LogonType
{
	NORMAL, HOT_RESTART, UNSOLICITED
}
