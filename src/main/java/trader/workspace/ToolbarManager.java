package trader.workspace;

import jtoolbar.ToolbarPolicy;

/**
 * How the toolbars of the workspace's windows show their buttons: with their text and icons.
 */
public class ToolbarManager {
	private final ToolbarPolicy m_policy = new ToolbarPolicy(true, true);

	public ToolbarPolicy getPolicy() {
		return m_policy;
	}
}
