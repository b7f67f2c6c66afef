package jclient.login;

/** Checks that a library the program depends on is present in the expected version. */
interface VersionCheck
{
	/** Throws a {@link VersionException} for a wrong version, any other exception when missing. */
	void check() throws Exception;
}
