package trader.option.logic;

import jtoolbar.ToolbarGroup;

import trader.action.TaggedActionHandler;

/**
 * Where the next option trader opens: its button opens it in a new tab.
 */
public class DestinationAction {
	private final TaggedActionHandler m_newTab;

	public DestinationAction(TaggedActionHandler newTab) {
		m_newTab = newTab;
	}

	/** The group of the button, reachable through the hotkey of the new tab. */
	public ToolbarGroup createButton() {
		ToolbarGroup group = new ToolbarGroup("NEW_TAB");
		group.add(m_newTab.createButton());
		return group;
	}
}
