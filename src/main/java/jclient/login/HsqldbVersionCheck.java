package jclient.login;

import jutils.ErrorLog;

/** Loading the hsqldb driver class shows that the jar is on the class path. */
final class HsqldbVersionCheck implements VersionCheck
{
	@Override
	public void check() throws Exception
	{
		ErrorLog.info( "hsqldb Class =" + Class.forName( "org.hsqldb.jdbcDriver"));
	}
}
