package jclient.login;

import com.ib.jolt.JoltVersion;

final class JoltVersionCheck implements VersionCheck
{
	@Override
	public void check() throws Exception
	{
		String version = JoltVersion.getVersion();
		if ( ! "1.4.3".equals( version))
			throw new VersionException( " Linked version: " + version + " Expected version: " + "1.4.3");
	}
}
