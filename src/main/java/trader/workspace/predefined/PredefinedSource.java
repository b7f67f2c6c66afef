package trader.workspace.predefined;

import elrelin.ProcessHandler;

/**
 * A source of the security definitions of predefined columns: the handlers attached to it get
 * its answers.
 */
public interface PredefinedSource {
	void attach(ProcessHandler handler);
}
