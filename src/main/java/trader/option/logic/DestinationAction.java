package trader.option.logic;

import jtoolbar.ToolbarGroup;

import trader.action.ActionHandler2;

/**
 * Where the next option trader opens: its button opens it in a new tab.
 */
public class DestinationAction {
	private final ActionHandler2 m_newTab;

	public DestinationAction(ActionHandler2 newTab) {
		m_newTab = newTab;
	}

	/** The group of the button, reachable through the hotkey of the new tab. */
	public ToolbarGroup createButton() {
		ToolbarGroup group = new ToolbarGroup("NEW_TAB");
		group.add(m_newTab.createButton());
		return group;
	}
}
