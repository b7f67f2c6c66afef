/*
 * Debug controller whose Ctrl-Alt prints a marker and runs the history store's queue test; its
 * getCore returns null rather than an engine.
 */
package com.ib.nia;

final class QueueDebug implements DebugController
{
	final Nia nia;
	
	
	QueueDebug( final Nia nia)
	{
		this.nia = nia;
	}
	
	
	@Override public void onCtrlAlt()
	{
		System.out.println( "QueueTester.onCtrlAlt()");
		Nia.coreOf( nia).historyStore().testQueue();
	}


	@Override public NiaEngine getCore() 
	{
		return null;
	}
}
