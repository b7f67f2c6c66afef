package jfix;

/**
 * What the logged-in user may do: whether a session is up, whether the user may trade, and
 * whether the alternate (simplified) mode is on.
 */
public class UserProfile
{
	private final boolean m_loggedIn;
	private final boolean m_canTrade;
	private final boolean m_alternateMode;

	public UserProfile(boolean loggedIn, boolean canTrade, boolean alternateMode)
	{
		m_loggedIn = loggedIn;
		m_canTrade = canTrade;
		m_alternateMode = alternateMode;
	}

	public boolean isLoggedIn()
	{
		return m_loggedIn;
	}

	public boolean canTrade()
	{
		return m_loggedIn && m_canTrade;
	}

	public boolean isAlternateMode()
	{
		return m_alternateMode;
	}

	/** A profile that may not trade is restricted to viewing. */
	public boolean isRestricted()
	{
		return !canTrade();
	}

	/** Only a logged-in user is eligible for the features of a session. */
	public boolean isEligible()
	{
		return m_loggedIn;
	}
}
