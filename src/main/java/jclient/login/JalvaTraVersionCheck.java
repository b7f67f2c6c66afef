/*
 * Requires the linked library version to equal 2.10.1 exactly. Otherwise it throws a
 * VersionException quoting both versions.
 */
package jclient.login;

import jalvatra.JalvaTraVersion;

final class JalvaTraVersionCheck implements VersionCheck
{
	@Override
	public void check() throws Exception
	{
		String version = JalvaTraVersion.getVersion();
		
		if ( ! "2.10.1".equals( version ))
			throw new VersionException( " Linked version: " + version + 
					" Expected version: " + "2.10.1");
	}
}
