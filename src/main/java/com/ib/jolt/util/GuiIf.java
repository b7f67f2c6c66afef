package com.ib.jolt.util;

import java.awt.Container;

/**
 * A tool, loaded as a plug-in, that shows its user interface in a window of the host.
 */
@DontObfuscate
public interface GuiIf
{
	/** The tool's user interface, to be put into the host's window. */
	Container getContentPane();
}
