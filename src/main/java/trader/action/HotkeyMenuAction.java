package trader.action;

import java.awt.event.ActionEvent;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import trader.common.tag.ActionTag;

/**
 * A menu entry that runs a hotkey action.
 */
public class HotkeyMenuAction extends MenuAction {
	private final HotkeyAction m_action;

	public HotkeyMenuAction(HotkeyMgr mgr, HotkeyAction action, ActionTag tag) {
		super(tag);
		m_action = action;
	}

	/** An item that shows the text given, such as the hotkey action's own label. */
	public HotkeyMenuAction(HotkeyMgr mgr, HotkeyAction action, String text) {
		super(text);
		m_action = action;
	}

	@Override
	public void perform(ActionEvent event) {
		runHotkeyAction(m_action, event);
	}
}
