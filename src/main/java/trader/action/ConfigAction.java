package trader.action;

import java.awt.event.ActionEvent;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import trader.common.ActionCategory;
import trader.common.ButtonIcons;
import trader.common.tag.ActionTag;

/**
 * Runs a hotkey action of a hotkey manager from a menu or a button.
 */
public class ConfigAction extends TaggedActionHandler {
	private final HotkeyAction m_action;

	/** The category shows its icon on the controls of the action, where it has one. */
	public ConfigAction(HotkeyMgr mgr, HotkeyAction action, ActionTag tag, ActionCategory category) {
		super(tag);
		m_action = action;
		if (category instanceof ButtonIcons) {
			putValue(SMALL_ICON, ((ButtonIcons) category).getIcon());
		}
	}

	public ConfigAction(HotkeyMgr mgr, HotkeyAction action, String text) {
		super(text);
		m_action = action;
	}

	/** Named by the hotkey action's own label. */
	public ConfigAction(HotkeyMgr mgr, HotkeyAction action) {
		super(action.getLabel());
		m_action = action;
	}

	@Override
	public void perform(ActionEvent event) {
		runHotkeyAction(m_action, event);
	}
}
