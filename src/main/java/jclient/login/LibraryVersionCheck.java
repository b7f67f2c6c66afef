package jclient.login;

import jutils.ErrorLog;

/** The Apache HttpComponents core and client must both be on the class path. */
final class LibraryVersionCheck implements VersionCheck
{
	@Override
	public void check() throws Exception
	{
		ErrorLog.info( "httpcore Class =" + Class.forName( "org.apache.http.HttpRequest"));
		ErrorLog.info( "httpclient Class =" + Class.forName( "org.apache.http.client.HttpClient"));
	}
}
