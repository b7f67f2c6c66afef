package jclient;

/**
 * Launches the welcome screen of an application context, which owns it.
 */
final class WelcomeLauncher {
	private final AppContext m_owner;

	WelcomeLauncher(AppContext owner) {
		m_owner = owner;
	}

	static AppContext ownerOf(WelcomeLauncher launcher) {
		return launcher.m_owner;
	}
}
