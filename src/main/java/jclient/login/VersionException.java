/*
 * Checked exception whose message checkJar appends after the jar names.
 */
package jclient.login;

class VersionException extends Exception
{
	public VersionException( String msg)
	{		
		super( msg);
	}
}
