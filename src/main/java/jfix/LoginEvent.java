package jfix;

/**
 * Tells the login listeners that the session logged in (or out) on the server.
 */
public class LoginEvent
{
	private final boolean m_loggedIn;

	public LoginEvent(boolean loggedIn)
	{
		m_loggedIn = loggedIn;
	}

	@Override
	public String toString()
	{
		return m_loggedIn ? "LoginEvent(logged in)" : "LoginEvent(logged out)";
	}
}
