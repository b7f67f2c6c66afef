package trader.action;

import javax.swing.Icon;

import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * An action with the tag, icon and tooltip that show it and the mode it belongs to.
 */
public class ActionItem {
	private final ActionTag m_tag;
	private final ActionHandler m_action;
	private final Icon m_icon;
	private final String m_toolTip;
	private final ApplicationMode m_mode;

	public ActionItem(ActionTag tag, ActionHandler action, Icon icon, String toolTip, ApplicationMode mode) {
		m_tag = tag;
		m_action = action;
		m_icon = icon;
		m_toolTip = toolTip;
		m_mode = mode;
	}
}
