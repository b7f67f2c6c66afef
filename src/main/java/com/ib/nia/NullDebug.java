/*
 * Debug controller that ignores Ctrl-Alt and returns the engine of the Nia it was built for.
 */
package com.ib.nia;

final class NullDebug implements DebugController
{
	final Nia nia;
	
	
	NullDebug( final Nia nia)
	{
		this.nia = nia;
	}
	
	
	@Override public void onCtrlAlt() { }


	@Override public NiaEngine getCore() 
	{
		return Nia.coreOf( nia);
	}
}
