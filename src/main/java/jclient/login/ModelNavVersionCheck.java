package jclient.login;

import jutils.ErrorLog;

/** The model navigator has no version of its own; loading its window class shows it is there. */
final class ModelNavVersionCheck implements VersionCheck
{
	@Override
	public void check() throws Exception
	{
		ErrorLog.info( "ModelNavigator Class =" + Class.forName( "nia.gui.ModelNavigatorWindow"));
	}
}
