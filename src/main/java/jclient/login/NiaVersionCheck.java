package jclient.login;

import com.ib.nia.NiaVersion;

final class NiaVersionCheck implements VersionCheck
{
	@Override
	public void check() throws Exception
	{
		String version = NiaVersion.getVersion();
		if ( ! "2.6.1".equals( version))
			throw new VersionException( " Linked version: " + version + " Expected version: " + "2.6.1");
	}
}
