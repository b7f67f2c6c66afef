package jclient.login;

import jutils.ErrorLog;

import org.jdom.JDOMFactory;

/**
 * No version checking possible for jdom. If the jar is missing, an exception will 
 * be thrown when we try to access it, so the missing jar use-case is adequately
 * handled
 */
final class JdomVersionCheck implements VersionCheck
{
	@Override
	public void check() throws Exception
	{
		// Referencing JDOMFactory.class forces the class to load, so an absent jar fails here.
		ErrorLog.info( "JDOMFactory Class =" + JDOMFactory.class.toString() );			
	}
}
