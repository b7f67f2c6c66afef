package com.ib.nia;

/**
 * Debug controller of the engine, run by the Ctrl-Alt hotkey.
 */
public interface DebugController
{
	void onCtrlAlt();
	
	/** The engine, where the controller exposes it; null otherwise. */
	NiaEngine getCore();
}
